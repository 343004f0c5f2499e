/*
 * Two fully qualified annotation names, built once when the object loads and exposed to Java as
 * static fields.
 */
package builtins

import app.resolve.QualifiedName

/**
 * Names of the built-in annotations a function type may carry.
 */
object BuiltinNames {
    @JvmField val functionTypeAnnotation = QualifiedName("kotlin.ExtensionFunctionType")
    @JvmField val contextTypeAnnotation = QualifiedName("kotlin.ContextFunctionTypeParams")
}
