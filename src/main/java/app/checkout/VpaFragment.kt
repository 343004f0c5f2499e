package app.checkout

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dispatch.ResultDispatcher
import app.http.KotlinChecks
import app.task.SwitchTextWatcher
import app.pingback.PaymentStatusCallback
import app.labreport.ClickDispatcher
import com.lanrano.aiimsgorakhpur.R
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody
import app.tasks.DebounceTask
import imageloader.ImageClientHolder
import app.log.NetworkLogger
import app.network.NetworkLogInterceptor as LoggingInterceptor
import app.api.PaymentApi
import okhttp3.OkHttpClient
import payment.CreditCardCallback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class VpaFragment : Fragment() {
    var paymentDetails: PaymentDetailsModel? = null
    var vpaInput: EditText? = null
    var verifyButton: Button? = null
    var upiHintText: TextView? = null
    var upiVerifiedText: TextView? = null
    var verifiedIcon: ImageView? = null
    var clearIcon: ImageView? = null
    var cancelButton: Button? = null
    var lastInputTime: Long = 0
    val DEBOUNCE_MILLIS: Long = 1000
    /**
     * First activeMapping with paymode id 6, set in onCreateView; its param9 goes into each VPA
     * validation request, and it stays null when no such mapping exists.
     */
    var upiMapping: ActiveMapping? = null
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val debounceTask = DebounceTask(this, 15)
    var creditRequest: CreditCardRequest? = null
    companion object {
        val DEFAULT_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentDetails = it.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.sabpaisa_fragment_upi, container, false)

        verifyButton = view.findViewById(R.id.verify_and_proceed)
        vpaInput = view.findViewById(R.id.vpa_address)
        clearIcon = view.findViewById(R.id.cross_click)
        upiHintText = view.findViewById(R.id.upi_hint_text)
        upiVerifiedText = view.findViewById(R.id.upi_verified_text)
        verifiedIcon = view.findViewById(R.id.upi_verified_icon)
        cancelButton = view.findViewById(R.id.cancel)
        // Mode 0 makes the clear icon empty the VPA field; mode 1, used for cancel below, triggers
        // a back press.
        clearIcon?.setOnClickListener(ActionClickListener(this, 0))

        vpaInput?.let { KotlinChecks.attachListener(it, androidx.fragment.app.j_2(this, 7)) }

        vpaInput?.addTextChangedListener(SwitchTextWatcher(this, 15))

        // Only an explicit false hides the cancel button; a null flag or null details leave it
        // visible.
        if (paymentDetails?.chkoutCancelBtn == false)
            cancelButton?.visibility = View.GONE

        cancelButton?.setOnClickListener(ActionClickListener(this, 1))

        // Throws if the details or activeMapping is null; stops at the first mapping with paymode
        // id 6, so any later one is ignored.
        for (mapping in paymentDetails?.activeMapping!!) {
            if (mapping != null) {
                if (mapping.paymode != null) {
                    if (mapping.paymode?.paymodeId != null) {
                        if (mapping.paymode?.paymodeId == 6) {
                            upiMapping = mapping
                            break
                        }
                    }
                }
            }
        }
        // paymentDetails!! throws here if the arguments carried no details.
        verifyButton?.setOnClickListener(ClickDispatcher(19, this, paymentDetails!!))


        // The button starts disabled; only enableProceed turns it on.
        disableProceed()
        return view
    }

    fun submitCardPayment(creditCardRequest: CreditCardRequest) {
        if ((activity as FinalCheckOutPageActivity).I != null) {
            var creditCardResponse = ImageClientHolder.getDefaultRetrofit()?.create(
                    PaymentApi::class.java)
                        ?.submitPayment(creditCardRequest)
            val details = Gson().toJson(creditCardRequest)
            NetworkLogger.logRequest(creditCardResponse, details)
            creditCardResponse?.enqueue(CreditCardCallback(creditCardRequest,ResultDispatcher(this,2),3))
        }
    }

    fun disableProceed(){
        // getString needs the fragment attached to a context and throws otherwise, so a detached
        // fragment returns early without touching the button.
        if (!isAdded) return

        verifyButton?.alpha=0.5f
        verifyButton?.isEnabled = false
        // An empty string fills the proceed text's placeholder, so no amount is shown while the
        // button is disabled.
        verifyButton?.text = String.format(getString(R.string.proceed),"")
    }

    fun enableProceed(){
        if (!isAdded) return

        verifyButton?.alpha=1.0f
        verifyButton?.isEnabled = true
        // Example: amountType "INR" and h0 text "250.00" fill the placeholder with "(INR 250.00)";
        // a null part appears as "null".
        verifyButton?.text =  String.format(getString(R.string.proceed)
            ,"("+paymentDetails?.amountType+" "+(activity as FinalCheckOutPageActivity).h0?.text+")")
    }

    fun validateVpa(creditCardRequest: CreditCardRequest, isBankVpaAvailable: Boolean) {
        if ((activity as FinalCheckOutPageActivity).I != null) {
            // String concatenation turns a null udf1 or a missing upiMapping into the text "null"
            // instead of failing.
            val vpaRequestBody = VpaValidationUPiIdRequestBody("" + creditCardRequest.udf1, "" + upiMapping?.param9)
            val validation = VpaCheckCallback(isBankVpaAvailable,this,creditCardRequest)
            // The VPA client is built once and kept in the shared ImageClientHolder; later calls
            // from any instance reuse it.
            if (ImageClientHolder.vpaRetrofit == null) {
                ImageClientHolder.vpaRetrofitBuilder = Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                ImageClientHolder.vpaRetrofitBuilder?.baseUrl("https://vpavalidation.sabpaisa.in")
                val logging = LoggingInterceptor()
                val client = OkHttpClient.Builder()
                client.addNetworkInterceptor(logging)
                // Passing null turns off OkHttp's response cache for this client.
                client.cache(null);
                client.connectTimeout(10, TimeUnit.SECONDS)
                client.writeTimeout(20, TimeUnit.SECONDS)
                client.readTimeout(30, TimeUnit.SECONDS)
                var okHttpClient: OkHttpClient = client.build()
                ImageClientHolder.vpaRetrofitBuilder?.client(okHttpClient)
                ImageClientHolder.vpaRetrofit  = ImageClientHolder.vpaRetrofitBuilder?.build()
            }
            // If vpaRetrofit is still null, the call is null and nothing is enqueued.
            var vpaValidationRequest = ImageClientHolder.vpaRetrofit?.create(PaymentApi::class.java)?.validateVpa(vpaRequestBody)
            val details = Gson().toJson(vpaRequestBody)
            NetworkLogger.logRequest(vpaValidationRequest, details)
            // PaymentStatusCallback receives the body and the VpaCheckCallback, which carries
            // isBankVpaAvailable and the original creditCardRequest.
            vpaValidationRequest?.enqueue(PaymentStatusCallback(2, vpaRequestBody, validation))
        }
    }
}
