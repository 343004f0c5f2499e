/*
 * Kotlin interfaces for named declarations with a link to their parent. OwnerDeclaration adds no
 * members and only marks declarations that hold others.
 */
package declarations

/**
 * A named declaration of the descriptor model; the package or class that holds it is its
 * containing declaration (null at the root).
 */
interface Declaration {
    val name: String
    fun getContainingDeclaration(): Declaration?
}

/**
 * A declaration that owns members: a class or a package.
 */
interface OwnerDeclaration : Declaration
