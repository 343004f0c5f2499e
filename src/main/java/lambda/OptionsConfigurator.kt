/*
 * Adds the function-type and context-type annotation names to the renderer's excluded annotations,
 * keeping those already excluded.
 */
package lambda

import builtins.BuiltinNames

object OptionsConfigurator : (RendererOptions) -> Unit {
    override fun invoke(options: RendererOptions) {
        options.excludedAnnotations = options.excludedAnnotations +
                listOf(BuiltinNames.functionTypeAnnotation, BuiltinNames.contextTypeAnnotation)
    }
}
