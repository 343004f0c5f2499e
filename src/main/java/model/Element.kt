package model

/**
 * An element of the model tree.
 */
interface Element
