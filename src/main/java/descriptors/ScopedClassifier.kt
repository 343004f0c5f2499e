/*
 * Contract only: implementers return the concrete type this classifier expands to through
 * getExpandedType.
 */
package descriptors

import declarations.Declaration

/**
 * A classifier declared inside another declaration, such as a type alias; it stands for the type
 * it expands to.
 */
interface ScopedClassifier : Declaration {
    fun getExpandedType(): types.ConcreteType
}
