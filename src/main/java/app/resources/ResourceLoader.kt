/*
 * Finds a class-path resource by trying two class loaders in turn and returns its stream unread.
 */
package app.resources

import java.io.InputStream

/**
 * Opens resources bundled on the class path, such as the serialized built-in declarations.
 */
object ResourceLoader {
    /**
     * The stream of the resource at path, from this class's loader or else the system loader; null
     * when no loader has it.
     */
    @JvmStatic
    fun loadResource(path: String): InputStream? {
        val loader = ResourceLoader::class.java.classLoader
        // The system loader is used both when this class has no loader and when its loader finds
        // nothing. The caller owns the stream and must close it.
        return loader?.getResourceAsStream(path) ?: ClassLoader.getSystemResourceAsStream(path)
    }
}
