/*
 * Decodes images for the Fresco pipeline and receives payment API results, with the constructor's
 * type choosing what target is and which branch each method takes. In decode, type 0 decodes
 * animated GIF and type 1 animated WebP through an AnimatedFactoryV2Impl target, and any other
 * type treats target as a DefaultDecoder and switches on the parsed format. In the callbacks, type
 * 0 expects a WebViewActivity, 1 an UpiIntentFragment, 2 a VpaFragment, and any other type a
 * CardPaymentFragment. The caller must pair type with a target of the matching class, or the first
 * cast throws ClassCastException.
 */
package app.dispatch

import android.widget.Toast
import animated.AnimatedImageResult
import app.api.ApiCallback
import app.checkout.CreditCardFragment as CardPaymentFragment
import app.checkout.UpiIntentFragment
import app.checkout.VpaFragment
import codec.AnimatedCodecFactory
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import app.checkout2.PaymentActivity as SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.activity.WebViewActivity
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import decoder.DefaultDecoder
import com.facebook.imagepipeline.decoder.DecodeException
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imageformat.ImageFormat
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo
import memory.EncodedImageHolder
import com.facebook.imagepipeline.memory.MemoryChunk
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.common.references.CloseableReference

// type selects what target is and how each callback treats it
class ResultDispatcher(val target: Any, val type: Int) : ImageDecoder, ApiCallback {

    override fun decode(
        encodedImage: EncodedImage,
        length: Int,
        qualityInfo: QualityInfo,
        options: ImageDecodeOptions,
    ): CloseableImage? {
        // Type 0 runs the GIF backend in the else branch, type 1 the WebP backend after this
        // block, and every other type the format switch below.
        if (type != 0) {
            if (type != 1) {
                // parseMetaData reads format, size and orientation from the encoded bytes, and it
                // is called again before each of those fields is read.
                encodedImage.parseMetaData()
                val imageFormat = encodedImage.imageFormat
                if (imageFormat === DefaultImageFormats.JPEG) {

                    val f: DefaultDecoder = target as DefaultDecoder
                    // The JPEG path decodes through the platform decoder, which is given length
                    // and the requested bitmap config.
                    val result = f.platformDecoder.decodeJPEGFromEncodedImage(encodedImage, options.bitmapConfig, null, length)
                    try {
                        encodedImage.parseMetaData()
                        val s: Int = encodedImage.rotationAngle
                        encodedImage.parseMetaData()
                        val c: Int = encodedImage.exifOrientation
                        // The rotation angle and EXIF orientation go into the static bitmap so
                        // that it can be shown upright.
                        val closeable: CloseableImage = CloseableStaticBitmap(result, qualityInfo, s, c)
                        // The extra is set only when the image extras list that key.
                        closeable.setImageExtra("is_rounded", false)
                        return closeable
                    } finally {
                        result.close()
                    }
                }
                if (imageFormat === DefaultImageFormats.GIF) {
                    val f: DefaultDecoder = target as DefaultDecoder
                    encodedImage.parseMetaData()
                    // A width or height of -1 fails the GIF with DecodeException.
                    if (encodedImage.width != -1) {
                        encodedImage.parseMetaData()
                        if (encodedImage.height != -1) {
                            val k = f.animatedDecoder
                            // When no animated decoder is set, the GIF goes through decodeBitmap
                            // like any other format.
                            return if (k != null) k.decode(encodedImage, length, qualityInfo, options) else f.decodeBitmap(
                                encodedImage,
                                options,
                            )
                        }
                    }
                    throw DecodeException("image width or height is incorrect", encodedImage)
                }
                if (imageFormat === DefaultImageFormats.WEBP_ANIMATED) {
                    val f: DefaultDecoder = target as DefaultDecoder
                    // A missing WebP decoder fails the image instead of falling back to
                    // decodeBitmap.
                    val g = f.webpDecoder
                        ?: throw DecodeException("Animated WebP support not set up!", encodedImage)

                    return g.decode(encodedImage, length, qualityInfo, options)
                }
                // UNKNOWN is rejected here, and any other recognised format reaches the generic
                // decodeBitmap call.
                if (imageFormat === ImageFormat.UNKNOWN) {
                    throw DecodeException("unknown image format", encodedImage)
                }
                val f: DefaultDecoder = target as DefaultDecoder

                return f.decodeBitmap(encodedImage, options)
            }
            // The factory is created on the target only when it is absent, so later decodes on the
            // same target reuse it.
            val i: AnimatedFactoryV2Impl = target as AnimatedFactoryV2Impl
            if (i.mAnimatedImageFactory == null) {
                i.mAnimatedImageFactory = AnimatedCodecFactory()
            }
            i.mAnimatedImageFactory!!
            options.bitmapConfig
            // The backend comes from a static field on AnimatedCodecFactory, and when it is null
            // every animated WebP decode fails.
            val m = AnimatedCodecFactory.animatedImageDecoderWithBackend
                ?: throw UnsupportedOperationException("To encode animated webp please add the dependency to the animated-webp module")

            // The byte buffer reference is cloned for the length of the decode and closed in
            // finally whether decoding succeeds or throws, and a null clone fails at once through
            // the !! check.
            val r = CloseableReference.cloneOrNull(encodedImage.byteBufferRef)!!
            return try {
                val first = r.get() as EncodedImageHolder
                // A holder with a static image decodes from those frames, and otherwise from the
                // native address of its memory chunk together with its length.
                val backendImage: AnimatedImageResult = if (first.getStaticImage() != null) {
                    m.decodeFromFrames(first.getStaticImage(), options)
                } else {
                    // The validity check and the read of the native pointer run under one lock on
                    // the holder.
                    val size: Long = synchronized(first) {
                        first.ensureValid()
                        (first.bufferRef.get() as MemoryChunk).nativePtr
                    }
                    m.decodeFromLength(size, first.length, options)
                }
                // The backend result is turned into a CloseableImage using the same decode
                // options.
                AnimatedCodecFactory.toCloseable(options, backendImage)
            } finally {

                CloseableReference.closeSafely(r)
            }
        } else {
            // This follows the same steps as the type 1 branch but uses the GIF backend and its
            // own error message.
            val h: AnimatedFactoryV2Impl = target as AnimatedFactoryV2Impl
            if (h.mAnimatedImageFactory == null) {
                h.mAnimatedImageFactory = AnimatedCodecFactory()
            }
            h.mAnimatedImageFactory!!
            options.bitmapConfig
            val n = AnimatedCodecFactory.animatedGifDecoderWithBackend
                ?: throw UnsupportedOperationException("To encode animated gif please add the dependency to the animated-gif module")

            val s = CloseableReference.cloneOrNull(encodedImage.byteBufferRef)!!
            return try {
                val gifimages = s.get() as EncodedImageHolder
                val backendImage: AnimatedImageResult = if (gifimages.getStaticImage() != null) {
                    n.decodeFromFrames(gifimages.getStaticImage(), options)
                } else {
                    val size: Long = synchronized(gifimages) {
                        gifimages.ensureValid()
                        (gifimages.bufferRef.get() as MemoryChunk).nativePtr
                    }
                    n.decodeFromLength(size, gifimages.length, options)
                }
                AnimatedCodecFactory.toCloseable(options, backendImage)
            } finally {
                CloseableReference.closeSafely(s)
            }
        }
    }

    /**
     * Type 2 treats target as a VpaFragment, and any other type treats it as a card payment
     * fragment, and both open the bank page only when the response carries a non-empty bank URL.
     */
    fun handleCardResponse(response: CreditCardResponse) {
        if (type == 2) {
            val fragment: VpaFragment = target as VpaFragment
            (fragment.activity as SabPaisaActivity).dismissProcessing()
            val bankUrl = response.bankUrl
            // A null or empty bankUrl opens nothing, and only the dismissal above takes effect.
            if (bankUrl != null && bankUrl.length > 0) {
                val activity = fragment.activity as FinalCheckOutPageActivity
                // A missing mapping or paymode makes the !! below throw NullPointerException,
                // whereas the card branch skips the page in that case.
                val paymodeId = fragment.upiMapping?.paymode?.paymodeId
                activity.openBankPage(
                    response.bankUrl,
                    paymodeId!!,
                    fragment.upiMapping,
                )
            }
        } else {
            val bankUrl = response.bankUrl
            if (bankUrl != null && bankUrl.length > 0) {
                val f: CardPaymentFragment = target as CardPaymentFragment
                val l = f.selectedMapping?.paymode?.paymodeId
                if (l != null) {
                    (f.activity as FinalCheckOutPageActivity).openBankPage(
                        response.bankUrl,
                        l,
                        f.selectedMapping,
                    )
                }
            }
            // In the card branch the dismissal runs after the bank page is opened, and it runs
            // whether or not a page was opened.
            val activity: SabPaisaActivity = (target as CardPaymentFragment).activity as SabPaisaActivity

            activity.dismissProcessing()
        }
    }

    /**
     * The type of o must match the type branch: EncryptModelResponse for 0, IntentUPIResponseModel
     * for 1 and CreditCardResponse for every other type.
     */
    override fun onSuccess(o: Any) {
        when (type) {
            0 -> {
                val response: EncryptModelResponse = o as EncryptModelResponse
                response.value
                val activity = target as WebViewActivity
                // The transaction is completed unless its status code is 8 or 4.
                if (activity.transactionStatusCode != 8 && activity.transactionStatusCode != 4) {
                    activity.completeTransaction()
                }
            }
            1 -> {
                val response: IntentUPIResponseModel = o as IntentUPIResponseModel
                // The response is stored in a static field on UpiIntentFragment, so any instance
                // of that class can read it.
                UpiIntentFragment.upiResponse = response
                val activity: SabPaisaActivity = (target as UpiIntentFragment).activity as SabPaisaActivity
                // The dialog is dismissed and then cleared, so a later null check on waitingDialog
                // sees no dialog.
                activity.waitingDialog?.dismiss()
                activity.waitingDialog = null
            }
            else -> handleCardResponse(o as CreditCardResponse)
        }
    }

    override fun onError(errormsg: String?, errorcode: Throwable?) {
        when (type) {
            0 -> throw NotImplementedError("An operation is not implemented: " + "Not yet implemented")
            1 -> {
                val activity: SabPaisaActivity = (target as UpiIntentFragment).activity as SabPaisaActivity
                activity.waitingDialog?.dismiss()
                activity.waitingDialog = null
            }
            2 -> {
                // A non-empty message is shown in a dialog, and a null or empty one shows the
                // payment result built from the fragment's paymentDetails.
                if (errormsg != null && errormsg.length > 0) {
                    ((target as VpaFragment).activity as SabPaisaActivity).showMessageDialog(errormsg)
                } else {
                    val fragment: VpaFragment = target as VpaFragment
                    // The safe cast skips the result screen when the host is not the expected
                    // activity.
                    val activity = fragment.activity as? SabPaisaActivity
                    if (activity != null) {
                        activity.showPaymentResult(fragment.activity!!, fragment.paymentDetails, null)
                    }
                }
            }
            else -> {
                val cardpaymentfragment: CardPaymentFragment = target as CardPaymentFragment
                (cardpaymentfragment.activity as SabPaisaActivity).dismissProcessing()
                // A card error with no message shows a short network toast instead of a dialog.
                if (errormsg != null && errormsg.length > 0) {
                    (cardpaymentfragment.activity as SabPaisaActivity).showMessageDialog(
                        errormsg,
                    )
                } else {
                    Toast.makeText(cardpaymentfragment.activity, "Something is wrong with network", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
