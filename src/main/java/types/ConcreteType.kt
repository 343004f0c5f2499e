/*
 * Declares the contract for types that can report their constructor, which is how TypeUtilities
 * reaches a type's declaration. TypeNode carries no members.
 */
package types

import app.types.TypeModel
import declarations.Declaration

/**
 * A type with its constructor; the constructor tells the declaration the type was made from.
 */
interface ConcreteType : TypeModel, TypeNode {
    fun getTypeConstructor(): TypeConstructor
}

interface TypeConstructor {
    /** The class or alias behind the type, or null for a type with no classifier. */
    fun getDeclaration(): Declaration?
}

/**
 * A node of a type tree.
 */
interface TypeNode
