/*
 * Holds one mutable setting, which starts empty so that no annotation is excluded by default.
 */
package lambda

import app.resolve.QualifiedName

/**
 * Options of the descriptor renderer; annotations named in excludedAnnotations are not rendered.
 */
class RendererOptions {
    var excludedAnnotations: Set<QualifiedName> = emptySet()
}
