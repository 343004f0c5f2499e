/*
 * Builds dotted names by walking a declaration's chain of containers to the top, then joins them.
 * The joined string is wrapped in a small value type that can also return its last segment.
 */
package app.resolve

import declarations.Declaration

/**
 * A dotted qualified name such as "kotlin.Unit".
 */
data class QualifiedName(val asString: String) {
    /**
     * A name with no dot comes back whole, since substringAfterLast then returns the full string.
     */
    fun shortName(): String = asString.substringAfterLast('.')
    override fun toString(): String = asString
}

object DescriptorNames {
    /**
     * The qualified name of a declaration: the names of its containers, outermost first, then its
     * own; unnamed containers (the root package) are left out.
     */
    @JvmStatic
    fun qualifiedNameOf(declaration: Declaration): QualifiedName {
        val parts = ArrayList<String>()
        var d: Declaration? = declaration
        while (d != null) {
            // Empty names are skipped, not joined as empty segments, so the root package adds no
            // leading dot.
            if (d.name.isNotEmpty()) parts.add(d.name)
            d = d.getContainingDeclaration()
        }
        // Names are gathered innermost first, hence the reverse. For example, Unit inside package
        // kotlin collects [Unit, kotlin], which gives "kotlin.Unit".
        parts.reverse()
        return QualifiedName(parts.joinToString("."))
    }
}
