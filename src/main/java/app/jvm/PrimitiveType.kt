/*
 * Only boolean is listed, with Z as its letter in JVM type descriptors.
 */
package app.jvm

/**
 * A JVM primitive type a member spec can return, with its Java name and its descriptor letter.
 */
enum class PrimitiveType(val javaName: String, val desc: String) {
    BOOLEAN("boolean", "Z")
}
