/*
 * Declares a fixed pattern of members on a SpecBuilder using two names, picked by mode. In modes 0
 * to 3, name labels the leading functions and a trailing property, and otherName labels one
 * function with several types. In mode 4 and above, otherName labels a two-type property, and
 * every mode above 4 behaves the same.
 */
package app.schema

class TwoStringSpecFunction(
    private val name: String,
    private val otherName: String,
    private val mode: Int
) : (SpecBuilder) -> Unit {
    /**
     * Modes 2 and 3 differ only in that mode 3 adds a name function taking NULLABLE_ANY and passes
     * NULLABLE_ANY instead of ANY as the second type of the otherName function.
     */
    override fun invoke(p: SpecBuilder): Unit = when (mode) {
        0 -> {
            p.function(name, Types.ANY)
            p.function(otherName, Types.ANY, Types.ANY, Types.UNIT, Types.UNIT)
            p.property(name, Types.UNIT)
        }
        1 -> {
            p.function(name, Types.ANY)
            p.function(otherName, Types.ANY, Types.ANY, Types.ANY)
            p.property(name, Types.ANY)
        }
        2 -> {
            p.function(name, Types.ANY)
            p.function(otherName, Types.ANY, Types.ANY, Types.NULLABLE_ANY, Types.UNIT)
            p.property(name, Types.UNIT)
        }
        3 -> {
            p.function(name, Types.ANY)
            p.function(name, Types.NULLABLE_ANY)
            p.function(otherName, Types.ANY, Types.NULLABLE_ANY, Types.NULLABLE_ANY, Types.UNIT)
            p.property(name, Types.UNIT)
        }
        4 -> {
            p.function(name, Types.NULLABLE_ANY)
            p.property(otherName, Types.ANY, Types.NULLABLE_ANY)
        }
        else -> {
            p.function(name, Types.UNIT)
            p.property(otherName, Types.ANY, Types.NULLABLE_ANY)
        }
    }
}
