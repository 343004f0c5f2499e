package decoder

import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.decoder.DefaultImageDecoder
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.platform.PlatformDecoder

/**
 * Fresco's DefaultImageDecoder with its three decoders readable: the animated GIF decoder, the
 * animated WebP decoder (either may be null when its module is absent) and the platform decoder
 * for still images.
 */
open class DefaultDecoder(
    @JvmField val animatedDecoder: ImageDecoder?,
    @JvmField val webpDecoder: ImageDecoder?,
    @JvmField val platformDecoder: PlatformDecoder,
) : DefaultImageDecoder(animatedDecoder, webpDecoder, platformDecoder) {

    /** Decodes a still image through the platform decoder. */
    fun decodeBitmap(encodedImage: EncodedImage, options: ImageDecodeOptions): CloseableStaticBitmap =
        decodeStaticImage(encodedImage, options)
}
