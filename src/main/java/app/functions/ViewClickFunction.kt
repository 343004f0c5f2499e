package app.functions

/**
 * The one-argument function type as the function references implement it: the argument may be
 * null.
 */
interface ViewClickFunction : (Any?) -> Any?
