/*
 * Behaves as a function keyed by mode. For modes 0 to 20 it treats the argument as a SpecBuilder,
 * declares a fixed pattern of functions, properties and return types under the stored name, and
 * returns the last builder call's value. For any other mode it treats the argument as a String and
 * returns name followed by it.
 */
package app.schema

import app.jvm.PrimitiveType

class StringSpecFunction(
    private val name: String,
    private val mode: Int
) : (Any) -> Any {
    /**
     * An argument of the wrong type for the mode throws ClassCastException at the cast, for
     * example mode 0 given a String or mode 21 given a builder.
     */
    override fun invoke(p: Any) = when (mode) {
        in 0..20 -> {
            val spec = p as SpecBuilder
            // Some modes share a pattern. Modes 7 and 8 both declare a property with two ANY
            // types, and modes 11 and 12 both declare two one-argument functions followed by a
            // UNIT property.
            when (mode) {
                 0 -> spec.function(name, Types.ANY, Types.ANY)
                 1 -> spec.function(name, Types.ANY)
                 2 -> {
                     spec.function(name, Types.ANY)
                     spec.function(name, Types.ANY)
                 }
                 3 -> {
                     spec.function(name, Types.ANY)
                     spec.property(name, Types.ANY)
                 }
                 4 -> {
                    spec.function(name, Types.ANY)
                    spec.function(name, Types.ANY)
                    spec.property(name, Types.ANY)
                }
                 5 -> spec.property(name, Types.ANY)
                 6 -> {
                     spec.function(name, Types.ANY, Types.ANY)
                     spec.returns(PrimitiveType.BOOLEAN)
                 }
                 7 -> spec.property(name, Types.ANY, Types.ANY)
                 8 -> spec.property(name, Types.ANY, Types.ANY)
                 9 -> spec.function(name, Types.ANY, Types.ANY)
                 10 -> spec.function(name, Types.ANY, Types.ANY, Types.ANY)
                 11 -> {
                     spec.function(name, Types.ANY)
                     spec.function(name, Types.ANY)
                     spec.property(name, Types.UNIT)
                 }
                 12 -> {
                     spec.function(name, Types.ANY)
                     spec.function(name, Types.ANY)
                     spec.property(name, Types.UNIT)
                 }
                 13 -> {
                     spec.function(name, Types.ANY)
                     spec.function(name, Types.ANY)
                     spec.function(name, Types.ANY)
                     spec.returns(PrimitiveType.BOOLEAN)
                 }
                 14 -> spec.function(name, Types.ANY, Types.ANY, Types.ANY, Types.ANY)
                 15 -> spec.property(name, Types.ANY, Types.NULLABLE_ANY)
                 16 -> spec.property(name, Types.NULLABLE_ANY)
                 17 -> spec.function(name, Types.ANY, Types.NULLABLE_ANY)
                 18 -> spec.property(name, Types.UNIT)
                 19 -> {
                    spec.function(name, Types.ANY)
                    spec.returns(PrimitiveType.BOOLEAN)
                }
                else -> {
                    spec.function(name, Types.ANY)
                    spec.function(name, Types.ANY)
                    spec.returns(PrimitiveType.BOOLEAN)
                }
            }
        }
        else -> {
            // For example, name "get" with mode 21 and argument "Id" returns "getId".
            val line = p as String
            name + line
        }
    }
}
