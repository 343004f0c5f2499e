/*
 * Tests whether a type's declaration is the class named by KnownNames.matchTarget. A type with no
 * declaration gives false, and the short name is compared before the qualified name is built.
 */
package app.schema

import app.builtins.KnownNames
import app.resolve.DescriptorNames
import types.ConcreteType

object NameMatchFunction : (ConcreteType) -> Boolean {
    override fun invoke(p1: ConcreteType): Boolean {
        val cls = p1.getTypeConstructor().getDeclaration() ?: return false
        val target = KnownNames.matchTarget
        return cls.name == target.shortName() && DescriptorNames.qualifiedNameOf(cls) == target
    }
}
