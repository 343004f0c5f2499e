/*
 * Handles the string result of a WebView JavaScript evaluation and turns a base64 image embedded
 * in the returned HTML into a QR display. The kind passed in picks the host. Kind 0 treats context
 * as WebViewActivity and, depending on its J value, opens a non-cancelable QrScanFragment with the
 * raw base64 text. Any other kind treats context as QrPaymentFragment: it decodes the image, reads
 * the QR content, re-encodes it as a fresh bitmap, then reveals it, adjusts the layout and starts
 * a six-minute countdown. The kind must match the runtime type of context, or the cast throws
 * ClassCastException.
 */
package app.checkout2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.View
import android.webkit.ValueCallback
import android.widget.Toast
import app.checkout.QrPaymentFragment
import app.dialogs.QrScanFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.WebViewActivity
import encoder.QrEncoder
import com.google.zxing.common.BitMatrix
import kotlin.jvm.internal.Ref
import app.log.NetworkLogger

/**
 * kind and context are fixed at construction and a single when on kind picks the branch each time
 * a value arrives; url only appears in the log lines and in the J == 4 condition of kind 0.
 */
class JavascriptResultCallback(private val url: String, private val kind: Int, private val context: Any) :
    ValueCallback<String> {

    override fun onReceiveValue(value: String) {
        when (kind) {
            0 -> {
                val activity = context as WebViewActivity
                run {
                    val url1 = url

                    val html = value as String

                    NetworkLogger.logInfo("Evaluating Javascript: $url1")
                    val html1 = html.replace("\\u003C", "<")

                    // Only the first data URI is used: for a page containing
                    // src="data:image/png;base64,XYZ" the split on base64, gives an index 1 that
                    // starts XYZ" and the split on the quote then leaves XYZ. Index 1 always
                    // exists because contains has already found the delimiter.
                    if (html1.contains("base64,")) {

                        val integer = activity.J

                        // The dialog opens only when J is exactly 8; a null J or any other value
                        // skips it.
                        if (integer != null && integer == 8) {

                            val qrCode = html1.split("base64,").toTypedArray()

                            val tobe = qrCode[1]

                            val qr = tobe.split("\"").toTypedArray()

                            val barcode = qr[0]

                            NetworkLogger.logDebug("HTMl..........." + barcode)

                            activity.x()

                            // The barcode handed to the dialog is still base64 text, not decoded
                            // QR content, and it travels with a PaymentRetryAction built from the
                            // activity and its a value.
                            activity.y = QrScanFragment(barcode, PaymentRetryAction(activity, activity.a))

                            // Back presses and outside taps will not dismiss this dialog.
                            activity.y!!.setCancelable(false)

                            val manager = activity.supportFragmentManager
                            activity.y!!.show(manager, "")
                        }
                    }

                    // This check runs whether or not a base64 image was found, and J is read again
                    // rather than reusing integer.
                    val integer1 = activity.J

                    if (integer1 != null && integer1 == 4 && url1.contains("")) {

                        activity.x()

                        NetworkLogger.logDebug("HTMl..........." + html1)
                    }
                }
            }
            else -> {
                // Every kind other than 0 lands here, so context must be a QrPaymentFragment.
                val fragment = context as QrPaymentFragment
                run {
                    val html = value as String

                    NetworkLogger.logInfo("Evaluating Javascript: $url")
                    val html1 = html.replace("\\u003C", "<")

                    if (html1.contains("base64,")) {

                        // Same first-data-URI extraction as in the kind 0 branch.
                        val qrCode = html1.split("base64,").toTypedArray()

                        val tobe = qrCode[1]

                        val qr = tobe.split("\"").toTypedArray()

                        val barcode = qr[0]

                        NetworkLogger.logDebug("HTMl..........." + barcode)


                        // Everything below is skipped when upiLoadingImage is null or the
                        // extracted text is empty, so in those cases no image is shown and no
                        // timer starts.
                        val imageView = fragment.upiLoadingImage

                        if (imageView != null) {
                            if (barcode.length > 0) {
                                // BitmapFactory.decodeByteArray returns null when the bytes are
                                // not a supported image, and that null is what decodeQrBitmap then
                                // receives.
                                val decodedString: ByteArray = Base64.decode(barcode, Base64.DEFAULT)
                                val decodedByte =
                                    BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

                                Toast.makeText(
                                    fragment.requireContext().applicationContext,
                                    fragment.decodeQrBitmap(decodedByte),
                                    Toast.LENGTH_LONG
                                ).show()

                                // A null result skips re-encoding and leaves qrCodeValue null.
                                val dCode: String? = fragment.decodeQrBitmap(decodedByte)
                                var qrCodeValue: Bitmap? = null
                                if (dCode != null) {
                                    // Re-encode the scanned content as a 1024x1024 QR bitmap
                                    val writer = QrEncoder(2)
                                    qrCodeValue = null
                                    try {
                                        // The encoder is called with a null hints map; a
                                        // WriterException is only printed and leaves qrCodeValue
                                        // null.
                                        val bitMatrix: BitMatrix? = writer.encode(
                                            dCode, BarcodeFormat.QR_CODE,
                                            1024, 1024, null
                                        )
                                        // bitMatrix!! throws NullPointerException if encode
                                        // returns null, and the WriterException catch does not
                                        // handle that.
                                        val width: Int = bitMatrix!!.width

                                        val height: Int = bitMatrix.height
                                        // RGB_565 has no alpha channel, which is enough for a
                                        // two-colour image, and uses 2 bytes per pixel, about 2 MB
                                        // at 1024 by 1024.
                                        val bmp: Bitmap =
                                            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                                        // Pixels are copied one at a time, set bits black and
                                        // unset bits white; at 1024 by 1024 that is 1,048,576
                                        // setPixel calls.
                                        for (x in 0 until width) {
                                            for (y in 0 until height) {
                                                bmp.setPixel(
                                                    x,
                                                    y,
                                                    if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                                                )
                                            }
                                        }
                                        qrCodeValue = bmp
                                    } catch (e: WriterException) {
                                        e.printStackTrace()
                                    }
                                }
                                // When decoding or encoding failed, qrCodeValue is null and the
                                // view is cleared, yet the reveal steps below still run.
                                imageView.setImageBitmap(qrCodeValue)

                                // The loading animation is hidden through alpha and the QR image
                                // is shown, while qrCodeLayout is faded out and disabled.
                                fragment.loadingAnimation?.setAlpha(0f)
                                fragment.upiLoadingImage?.setVisibility(View.VISIBLE)
                                fragment.upiLoadingImage?.setAlpha(1f)
                                fragment.qrCodeLayout?.setAlpha(0f)
                                fragment.qrCodeLayout?.setEnabled(false)

                                // Heights are raw pixel values, 220 when cancelButton is visible
                                // and 10 otherwise; the requestLayout call below is what applies
                                // the change.
                                if (fragment.cancelButton != null && fragment.cancelButton!!.getVisibility() == View.VISIBLE) {

                                    if (fragment.qrCodeLayout != null && fragment.qrCodeLayout!!.getLayoutParams() != null) {
                                        fragment.qrCodeLayout!!.getLayoutParams().height = 220
                                    }
                                } else {
                                    if (fragment.qrCodeLayout != null && fragment.qrCodeLayout!!.getLayoutParams() != null) {
                                        fragment.qrCodeLayout!!.getLayoutParams().height = 10
                                    }
                                }

                                fragment.qrCodeLayout?.requestLayout()
                                fragment.alertMessage?.setVisibility(View.VISIBLE)
                                // The cast assumes the fragment is hosted by
                                // FinalCheckOutPageActivity; a null or differently typed activity
                                // throws here.
                                val activity = fragment.activity as FinalCheckOutPageActivity
                                if (activity.f0 != null) {
                                    activity.f0!!.smoothScrollTo(0, 400)
                                }

                                // The timer gets 360 seconds in a LongRef alongside a duration of
                                // 360 * 1000 = 360,000 ms, which is six minutes.
                                val secondsRef = Ref.LongRef()
                                secondsRef.element = 360L
                                fragment.paymentTimer = RedirectCountdownTimer(
                                    fragment.secondsRemaining, fragment,
                                    secondsRef, 360L * 1000
                                )
                                fragment.paymentTimer!!.start()

                                // The title switches to the scan prompt only after the timer has
                                // started.
                                if (fragment.qrGeneratingTitle != null) {
                                    fragment.qrGeneratingTitle!!.setText(fragment.getString(R.string.scan_qr_code))
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
