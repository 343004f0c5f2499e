package app.view

/**
 * The function types the shrinker renamed: one argument (never null), none, and two (each may be
 * null).
 */
interface ViewClickFunction : (Any) -> Any?

interface NoArgFunction : () -> Any?

interface TwoArgFunction : (Any?, Any?) -> Any?
