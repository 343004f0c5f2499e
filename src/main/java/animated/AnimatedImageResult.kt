/*
 * Size and memory queries of a decoded animated image, plus dispose to release it.
 */
package animated

/**
 * An animated image decoded by a GIF or WebP backend (Fresco's AnimatedImage): its size, the
 * memory it holds, and dispose() to free that memory.
 */
interface AnimatedImageResult {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getSizeInBytes(): Int
    fun dispose()
}
