package app.builtins

import app.resolve.QualifiedName

/**
 * Names of built-in classes the type checks look for.
 */
object KnownNames {
    /** The built-in class a type is matched against by name. */
    @JvmField val matchTarget = QualifiedName("kotlin.Unit")
}
