/*
 * Resolves chains of aliases by following declarations until one is not a ScopedClassifier.
 */
package types

import descriptors.ScopedClassifier

object TypeUtilities {
    /**
     * Expands a type made from an alias into the type the alias stands for, repeatedly; any other
     * type is returned as it is.
     */
    @JvmStatic
    fun transform(type: ConcreteType): ConcreteType {
        var current = type
        while (true) {
            val declaration = current.getTypeConstructor().getDeclaration()
            // A null declaration also ends the loop, because null is never an instance. For alias
            // A = B and alias B = Int, two passes reach Int.
            if (declaration !is ScopedClassifier) return current
            current = declaration.getExpandedType()
        }
    }
}
