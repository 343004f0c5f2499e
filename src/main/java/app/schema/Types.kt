/*
 * Describes a type by its JVM descriptor plus a nullability flag. toString appends ? when the type
 * is nullable, so NULLABLE_ANY prints as Ljava/lang/Object;?.
 */
package app.schema

/**
 * One parameter or value type of a member spec: its JVM descriptor and whether it may be null.
 */
class TypeSpec(val descriptor: String, val nullable: Boolean) {
    override fun toString(): String = if (nullable) "$descriptor?" else descriptor
}

/**
 * The type specs the predefined member tables use.
 */
object Types {
    /**
     * JvmField exposes these as plain static fields to Java callers.
     */
    @JvmField val ANY = TypeSpec("Ljava/lang/Object;", false)
    @JvmField val NULLABLE_ANY = TypeSpec("Ljava/lang/Object;", true)
    @JvmField val UNIT = TypeSpec("V", false)
}
