/*
 * Shows the QR payment screen. onCreate reads PaymentDetailsModel from the arguments, and
 * onCreateView, which depends on it, lists the active mappings with paymode id 8 in a four-column
 * grid and wires clicks through ApiDownloadTask kinds 0 to 2. requestCreditCardPayment enqueues a
 * card request whose PaymentResponseCallback of kind 1 later loads the bank URL into webView.
 * checkPaymentResponse takes a page URL and, on the gateway callback URL, parses the encrypted
 * response with the AES key and IV. decodeQrBitmap reads text from a QR bitmap with ZXing.
 */
package app.checkout

import android.content.res.Resources
import android.graphics.Bitmap
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lanrano.aiimsgorakhpur.R
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.google.zxing.common.HybridBinarizer
import app.billing.ConstantClickListener
import app.checkout2.JavascriptResultCallback
import app.checkout2.PaymentFunction
import app.checkout2.RedirectCountdownTimer
import payment.CreditCardCallback
import payment.CreditCardRequestFactory
import com.google.zxing.BinaryBitmap
import imageloader.ImageClientHolder
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.NotFoundException
import app.log.NetworkLogger
import app.payment.PaymentUtils
import app.paymode.PaymentOptionsAdapter
import com.google.zxing.qrcode.QRCodeReader
import app.api.PaymentApi
import java.io.ByteArrayOutputStream
import java.util.stream.Collectors
import retrofit2.Call

class QrPaymentFragment : Fragment() {
    var alertMessage: View? = null
    var cancelButton: Button? = null
    var loadingAnimation: LottieAnimationView? = null
    var paymentDetails: PaymentDetailsModel? = null
    var qrCodeLayout: ConstraintLayout? = null
    var qrGeneratingTitle: TextView? = null
    var recyclerView: RecyclerView? = null
    var secondsRemaining: TextView? = null
    var started: Boolean = false
    var upiLoadingImage: ImageView? = null
    var webView: WebView? = null
    var adapter: PaymentOptionsAdapter? = null
    /**
     * onCreateView replaces this with the filtered list, the same instance the adapter holds.
     */
    var activeMappings: ArrayList<ActiveMapping>? = ArrayList()
    /**
     * Cancelled in onDestroy when set.
     */
    var paymentTimer: RedirectCountdownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        if (args != null) {
            // Read under the client_details key. paymentDetails stays null when there are no
            // arguments.
            this.paymentDetails = args.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sabpaisa_fragment_qr, container, false)
        this.recyclerView = view.findViewById(R.id.recycler_view)
        this.qrCodeLayout = view.findViewById(R.id.generate_qr_code_layout)
        this.qrGeneratingTitle = view.findViewById(R.id.qr_code_generating_title)
        this.loadingAnimation = view.findViewById(R.id.lottie_main)
        this.secondsRemaining = view.findViewById(R.id.sec_remaining)
        this.alertMessage = view.findViewById(R.id.alert_message)
        this.cancelButton = view.findViewById(R.id.cancel)
        this.webView = view.findViewById(R.id.webviewqr)
        this.upiLoadingImage = view.findViewById(R.id.loading_upi)
        // Sets up the Lottie animation: asset qrcode_lottie.json, 100 repeats, normal speed,
        // starting at 30% progress.
        var lottieAnimationView: LottieAnimationView? = this.loadingAnimation
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimation("qrcode_lottie.json")
        }
        lottieAnimationView = this.loadingAnimation
        if (lottieAnimationView != null) {
            lottieAnimationView.setRepeatCount(100)
        }
        lottieAnimationView = this.loadingAnimation
        if (lottieAnimationView != null) {
            lottieAnimationView.setSpeed(1f)
        }
        lottieAnimationView = this.loadingAnimation
        if (lottieAnimationView != null) {
            lottieAnimationView.setProgress(0.3f)
        }
        val paymentDetailsModel = this.paymentDetails
        // Only an explicit false hides the cancel button. A null chkoutCancelBtn or null details
        // leaves it visible.
        if (paymentDetailsModel != null && paymentDetailsModel.chkoutCancelBtn == false) {
            val button = this.cancelButton
            if (button != null) {
                button.setVisibility(View.GONE)
            }
        }
        val cancelButton: Button? = this.cancelButton
        if (cancelButton != null) {
            val onClickListener: View.OnClickListener = ApiDownloadTask(this, 0)
            cancelButton.setOnClickListener(onClickListener)
        }
        val paymentDetails1: PaymentDetailsModel? = paymentDetailsModel
        // Keeps only mappings that PaymodeFilter kind 0 accepts, that is paymode id 8, wrapped in
        // PredicateAdapter kind 0.
        val collectList: List<ActiveMapping>? = paymentDetails1?.activeMapping?.stream()
            ?.filter(PredicateAdapter(0, PaymodeFilter.paymodeEightFilter))
            ?.collect(Collectors.toList<ActiveMapping>())
        val filteredMappings = collectList as ArrayList<ActiveMapping>
        this.activeMappings = filteredMappings
        // The adapter and activeMappings share one list instance, so a change through either is
        // seen by the other.
        this.adapter = PaymentOptionsAdapter(filteredMappings,
            ApiDownloadTask(this, 1),
            3
        )
        val recyclerView: RecyclerView? = this.recyclerView
        if (recyclerView != null) {
            recyclerView.setLayoutManager(GridLayoutManager(activity, 4))
        }
        val recyclerView2: RecyclerView? = this.recyclerView
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter)
        }
        val qrCodeLayout = this.qrCodeLayout
        if (qrCodeLayout != null) {
            qrCodeLayout.setOnClickListener(ApiDownloadTask(this, 2))
        }
        val loadingAnimation = this.loadingAnimation
        if (loadingAnimation != null) {
            loadingAnimation.setOnClickListener(ConstantClickListener(3))
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from firing callbacks after the fragment is destroyed.
        val timer: CountDownTimer? = this.paymentTimer
        if (timer != null) {
            timer.cancel()
        }
    }

    /**
     * Captures the page HTML through JavascriptResultCallback kind 1 for every URL. Then, only
     * when the URL contains CALLBACK_URL, it hands the URL to parseResponseUrl with
     * PaymentFunction kind 1.
     */
    fun checkPaymentResponse(view: WebView?, url: String) {
        try {
            if (view != null) {
                val resultHandler = JavascriptResultCallback(url, 1, this)
                view.evaluateJavascript("document.documentElement.outerHTML", resultHandler)
            }
            // The HTML capture above has already started for every URL. evaluateJavascript
            // delivers its result asynchronously, so it may arrive after this method returns.
            if (!url.contains(SabPaisaGateway.CALLBACK_URL, false)) {
                return
            }
            val finalcheckoutpage = activity as FinalCheckOutPageActivity
            val paymentDetails = this.paymentDetails
            // Passes "encResponse=" as the marker string. A null paymentDetails passes a null key
            // and IV.
            PaymentUtils.parseResponseUrl(
                url,
                "encResponse=",
                paymentDetails?.aes_api_key,
                paymentDetails?.aes_api_iv,
                PaymentFunction(this, 1)
            )
        } catch (e: Exception) {
            // Any exception, including a failed activity cast, is printed and swallowed, so the
            // caller never sees an error.
            e.printStackTrace()
        }
    }

    // Reads the text encoded in a QR code bitmap, or null when decoding fails.
    fun decodeQrBitmap(bmp : Bitmap): String? {
        // Stays null unless decoding succeeds. Resource, decode, format and checksum errors are printed;
        // other exceptions propagate.
        var data:String? = null
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // Pixels are read row by row with a stride equal to the width, which gives the ARGB array
        // that RGBLuminanceSource takes.
        val pixels = IntArray(bmp.getHeight() * bmp.getWidth())
        bmp.getPixels(pixels, 0, bmp.getWidth(),0,0,bmp.getWidth(),bmp.getHeight())
        val source = RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)
        val reader  = QRCodeReader()
        try {
            // HybridBinarizer turns luminance into a black-and-white matrix. With null hints the
            // reader uses its defaults.
            val result = reader.decode(BinaryBitmap(HybridBinarizer(source)),null)
            data = result.text
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * Sends a card payment request for the chosen mapping. The request is only built and sent
     * while the activity's requestFactory is non-null.
     */
    fun requestCreditCardPayment(paymode: ActiveMapping?) {
        var call: Call<CreditCardResponse>? = null
        var request: CreditCardRequest? = null
        var callback: PaymentResponseCallback? = null
        var service: PaymentApi? = null

        val fragment = this
        // The screen switches to the generating state before any check, so an early return still
        // leaves the grid hidden and the title shown.
        fragment.qrGeneratingTitle?.setVisibility(View.VISIBLE)
        fragment.recyclerView?.setVisibility(View.GONE)

        // Returns silently when paymentDetails is null.
        val r0 = fragment.paymentDetails ?: return
        val act = activity as FinalCheckOutPageActivity
        val f = act.requestFactory
        // When requestFactory is null the request stays null and nothing is sent.
        request = if (f != null) {
            CreditCardRequestFactory.createRequest(r0, paymode)
        } else null
        if (request != null) {
            val act2 = activity as FinalCheckOutPageActivity
            if (act2.requestFactory != null) {
                callback = PaymentResponseCallback(fragment, 1)
                val retrofit = ImageClientHolder.getDefaultRetrofit()
                // When getDefaultRetrofit returns null, service and call stay null; the log below
                // still runs and enqueue is skipped.
                service = retrofit?.create(PaymentApi::class.java)
                if (service != null) {
                    call = service.creditCardPayment(request)
                }
                val json = Gson().toJson(request)
                // Logs the call together with the request serialized by Gson, before it is
                // enqueued.
                NetworkLogger.logRequest(call, json)
                // CreditCardCallback kind 4 is given both the request and the kind-1
                // PaymentResponseCallback.
                call?.enqueue(CreditCardCallback(request, callback, 4))
                return

            }
        }
        return
    }

    companion object {
        /** A static that the SDK's merged lambdas read (PredicateAdapter 0, ConstantClickListener 3). */
        const val DEFAULT_RESULT_CODE = 0
    }
}
