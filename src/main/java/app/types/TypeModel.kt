package app.types

/**
 * A type as the descriptor model holds it.
 */
interface TypeModel
