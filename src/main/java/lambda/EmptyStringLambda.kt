/*
 * Renders any parameter descriptor as an empty string, ignoring its contents.
 */
package lambda

import descriptor.ParameterDescriptor

object EmptyStringLambda : (ParameterDescriptor) -> String {
    override fun invoke(it: ParameterDescriptor) =
            ""
}
