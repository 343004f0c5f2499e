/*
 * Loads optional animated image backends by reflection and wraps decoded animations as closeable
 * images. Each backend is created once when the class is initialised; a missing class or any
 * failure leaves it null. toCloseable ignores its options and returns a holder whose width, height
 * and size read through to the animation until close, after which they read 0 and the animation
 * has been disposed exactly once.
 */
package codec

import animated.AnimatedImageResult
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo
import java.nio.ByteBuffer

/**
 * Fresco's animated image factory: finds the GIF and animated WebP backends of the animated-gif and
 * animated-webp modules by class name (null when a module is not in the app) and wraps what they
 * decode as a CloseableImage.
 */
class AnimatedCodecFactory {

    /** A backend of one animated format (Fresco's AnimatedImageDecoder). */
    interface Backend {
        /** Decodes from a Java heap buffer, when the encoded bytes are kept on the heap. */
        fun decodeFromFrames(byteBuffer: ByteBuffer?, options: ImageDecodeOptions): AnimatedImageResult

        /** Decodes [sizeInBytes] bytes of native memory starting at [nativePtr]. */
        fun decodeFromLength(nativePtr: Long, sizeInBytes: Int, options: ImageDecodeOptions): AnimatedImageResult
    }

    /** A decoded animation held as a CloseableImage; closing it disposes the animation. */
    private class CloseableAnimatedImage(private var image: AnimatedImageResult?) : CloseableImage() {
        /**
         * Getters lock on the holder, the same lock close takes, so they see either the animation
         * or null, never a half-closed state.
         */
        @Synchronized
        override fun getSizeInBytes(): Int = image?.getSizeInBytes() ?: 0

        override fun close() {
            val toDispose: AnimatedImageResult?
            synchronized(this) {
                toDispose = image
                image = null
            }
            // Dispose runs outside the lock, so a slow dispose does not block the getters.
            toDispose?.dispose()
        }

        @Synchronized
        override fun isClosed(): Boolean = image == null

        @Synchronized
        override fun getWidth(): Int = image?.getWidth() ?: 0

        @Synchronized
        override fun getHeight(): Int = image?.getHeight() ?: 0

        // Every frame of an animation is decoded in full.
        override fun getQualityInfo(): QualityInfo = ImmutableQualityInfo.FULL_QUALITY

        override fun isStateful(): Boolean = true
    }

    companion object {
        /** The animated-gif module's backend, or null when that module is absent. */
        @JvmField
        val animatedGifDecoderWithBackend: Backend? = loadBackend("com.facebook.animated.gif.GifImage")

        /** The animated-webp module's backend, or null when that module is absent. */
        @JvmField
        val animatedImageDecoderWithBackend: Backend? = loadBackend("com.facebook.animated.webp.WebPImage")

        private fun loadBackend(className: String): Backend? =
            try {
                // Needs a public no-argument constructor; if the class does not implement Backend
                // the cast throws, and the catch turns that into null as well.
                Class.forName(className).getDeclaredConstructor().newInstance() as Backend
            } catch (e: Throwable) {
                // Catching Throwable also covers errors such as a class failing to link or
                // initialise.
                null
            }

        /**
         * Wraps a decoded animation as a CloseableImage. The options are those it was decoded with;
         * frames are drawn later by the animated drawable, so nothing here depends on them.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun toCloseable(options: ImageDecodeOptions, image: AnimatedImageResult): CloseableImage =
            CloseableAnimatedImage(image)
    }
}
