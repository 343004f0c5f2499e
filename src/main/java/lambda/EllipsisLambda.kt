/*
 * Renders any parameter descriptor as the fixed text "...".
 */
package lambda

import descriptor.ParameterDescriptor

object EllipsisLambda : (ParameterDescriptor) -> String {
    override fun invoke(it: ParameterDescriptor) = "..."
}
