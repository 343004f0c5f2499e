/*
 * Returns the given type node unchanged, for places that require a mapping.
 */
package lambda

import types.TypeNode

object IdentityLambda : (TypeNode) -> TypeNode {
    override fun invoke(it: TypeNode) = it
}
