/*
 * Shows UPI app choices in a four-column grid and reads the payment details from the
 * "client_details" argument in onCreate. While the companion's upiResponse is still null,
 * onCreateView shows a waiting dialog and requests intent links from the payment API. launchUpiApp
 * takes a chosen mapping and picks that app's link from upiResponse. It copies payee fields from
 * the link's query into a UpiRequestBuilder, launches it, and swaps the grid for a loading
 * animation and countdown. onResume starts the payment again through the host activity once after
 * pendingResume has been set.
 */
package app.checkout

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.PaymentActivity
import app.dialogs.RouteClickListener
import app.dispatch.ResultDispatcher
import app.paymode.PaymentOptionsAdapter
import com.airbnb.lottie.LottieAnimationView
import com.lanrano.aiimsgorakhpur.R
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PayMode
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import imageloader.ImageClientHolder
import kotlin.jvm.internal.Ref
import app.log.NetworkLogger
import app.api.PaymentApi
import payment.PaymentRequestCallback
import upi.UpiRequestBuilder
import upihandler.UpiResponseHandler

class UpiIntentFragment : Fragment() {
    var paymentDetails: PaymentDetailsModel? = null
    var recyclerView: RecyclerView? = null
    var loadingAnimation: LottieAnimationView? = null
    var pageTitle: TextView? = null
    var timerView: ConstraintLayout? = null
    var timerText: TextView? = null
    lateinit var adapter: PaymentOptionsAdapter
    /**
     * Checked and cleared in onResume; while true, the next resume calls startPayment on the host
     * activity.
     */
    var pendingResume = false
    /**
     * onCreateView clears this list and adds four entries each time the view is created, so a
     * recreated view holds the same four.
     */
    val paymodeMappings = ArrayList<ActiveMapping?>()

    companion object {
        var cache = HashMap<Any, IntentUPIResponseModel?>()
        // Kept in the companion object, so it is shared by every instance and outlives view and
        // fragment recreation; onCreateView sends the intent request only while it is null, and
        // launchUpiApp reads the app links from it.
        var upiResponse: IntentUPIResponseModel? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentDetails = it.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View? {

        val view = inflater.inflate(R.layout.sabpaisa_fragment_intent_upi, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)

        val verifyClick: Button = view.findViewById(R.id.verify_and_proceed)
        timerView = view.findViewById(R.id.timerview)

        loadingAnimation = view.findViewById(R.id.lottie_main)
        timerText = view.findViewById(R.id.timerupi)
        pageTitle = view.findViewById(R.id.wallet_page_title)


        /*Data for paymode*/

        paymodeMappings.clear()
        // The four entries differ only in the paymode name, which launchUpiApp matches on; all
        // other fields are the same for each.
        paymodeMappings.add(
            ActiveMapping(
                -1,
                "",
                "",
                0,
                0,
                true,
                PayMode(0, "Google Pay", "Google Pay", false, true),
                null,
                false,
                null,
                null,
                null
            )
        )

        paymodeMappings.add(
            ActiveMapping(
                -1,
                "",
                "",
                0,
                0,
                true,
                PayMode(0, "PhonePe", "PhonePe", false, true),
                null,
                false,
                null,
                null,
                null
            )
        )

        paymodeMappings.add(
            ActiveMapping(
                -1,
                "",
                "",
                0,
                0,
                true,
                PayMode(0, "Paytm", "Paytm", false, true),
                null,
                false,
                null,
                null,
                null
            )
        )

        paymodeMappings.add(
            ActiveMapping(
                -1,
                "",
                "",
                0,
                0,
                true,
                PayMode(0, "BHIM", "BHIM", false, true),
                null,
                false,
                null,
                null,
                null
            )
        )
        val upiIntentMappings = ArrayList<ActiveMapping>()
        // Throws if paymentDetails or its activeMapping is null; keeps only non-null mappings
        // whose paymode id is 6.
        paymentDetails?.activeMapping!!.forEach { it ->

            if (it != null && it.paymode != null && it.paymode?.paymodeId == 6)
                upiIntentMappings.add(it)
        }
        // Indexing the first match throws IndexOutOfBoundsException when no mapping has paymode id
        // 6, so the details must contain one.
        val upi = upiIntentMappings[0]

        /*Data for adapter*/
        adapter = PaymentOptionsAdapter(paymodeMappings,RouteClickListener(this,3),2)
        // Four columns place the four entries on a single row.
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = adapter
        if (upiResponse == null) {
            (activity as PaymentActivity).showWaitingDialog()
            if ((activity as FinalCheckOutPageActivity).I != null) {
                // A null requestAmount is rendered by the string template as the text "null".
                val upiRequest = IntentUpiRequestModel(
                    paymentDetails?.clientTxnid,
                    "${paymentDetails?.requestAmount}",
                    paymentDetails?.payerName,
                    paymentDetails?.payerEmail,
                    paymentDetails?.payerMobNumber,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null


                )
                // If the client holder or the API proxy gives null, the safe calls leave call null
                // and enqueue is skipped.
                val call = ImageClientHolder.getIntentRetrofit()?.create(
                    PaymentApi::class.java)
                            ?.createIntentUpi(upiRequest, "")
                // The body is serialized here only for logging; the call itself was built from
                // upiRequest.
                val jsonBody = Gson().toJson(upiRequest)
                NetworkLogger.logRequest(call, jsonBody)
                call?.enqueue(
                    PaymentRequestCallback(
                        upiRequest,
                        ResultDispatcher(this, 1),
                        0
                    )
                )
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        if (pendingResume) {
            // Cleared before starting so a later resume does not start the payment again unless
            // the flag is set anew.
            pendingResume = false
            (activity as PaymentActivity).startPayment(activity as PaymentActivity, paymentDetails)
        }
    }

    fun launchUpiApp(data: ActiveMapping?) {
        var urlApp = ""
        val upiRequests = UpiRequestBuilder(requireActivity())
        // Each of the four names selects one link field of upiResponse and a paymentApp code for
        // the builder; with a null upiResponse or link the template produces the text "null".
        when (data?.paymode?.paymodeName) {
            "PhonePe" -> {
                urlApp = "${upiResponse?.phonepe}"
                upiRequests.paymentApp = 6
            }
            "Paytm" -> {
                urlApp = "${upiResponse?.paytm}"
                upiRequests.paymentApp = 5
            }
            "BHIM" -> {
                urlApp = "${upiResponse?.bhim}"
                upiRequests.paymentApp = 3

            }
            "Google Pay" -> {
                urlApp = "${upiResponse?.gpay}"
                upiRequests.paymentApp = 4

            }
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlApp))
        // The link is launched only when some installed activity can handle it; otherwise the
        // method throws a bare Exception, which the caller has to handle.
        if (activity?.packageManager?.let { intent.resolveActivity(it) } != null) {
            val url = urlApp
            // fields[1] requires a "?" in the link; without one, indexing throws
            // IndexOutOfBoundsException.
            val fields = url.split("?")
            // Payee details are read from the query parameters of the UPI link
            val queryField = fields[1].split("&")
            // Parameters other than tr are read by position, not by name, and are not URL-decoded. With
            // "pa=a@b&pn=Shop&...", queryField[0] is "pa=a@b" and the VPA becomes "a@b". The link
            // needs at least nine "&"-separated parameters, or index 8 throws.
            upiRequests.payeeVpa = queryField[0].replace("pa=", "")
            upiRequests.payeeName = queryField[1].replace("pn=", "")
            upiRequests.mode = queryField[2].replace("mode=", "")
            // Unlike the other fields, tr is found by name wherever it sits, and becomes empty
            // when absent.
            upiRequests.transactionRef = queryField.firstOrNull { it.startsWith("tr=") }?.replace("tr=", "") ?: ""
            // Position 8 must hold tn, so the note comes from the ninth parameter; position 3 must
            // hold am for the amount below.
            upiRequests.note = queryField[8].replace("tn=", "")
            upiRequests.amount = queryField[3].replace("am=", "")
            val launcher = upiRequests.build()
            // The shared handler's listener is pointed at this fragment before the app is
            // launched.
            UpiResponseHandler.listener = UpiPaymentListener(this@UpiIntentFragment)
            launcher.launch(urlApp, false)
            // Hiding the grid and title and showing the timer view switches the screen into a
            // waiting state.
            recyclerView?.visibility = View.INVISIBLE
            pageTitle?.visibility = View.INVISIBLE
            timerView?.visibility = View.VISIBLE
            loadingAnimation?.setAnimation("load_lottie.json")
            loadingAnimation?.repeatCount = 10000
            loadingAnimation?.speed = 1f
            loadingAnimation?.playAnimation()
            // Wrapping the start value in an IntRef gives the timer a shared mutable box, so any
            // change it makes is visible through totalTime.
            val totalTime: Ref.IntRef = Ref.IntRef().apply { element = 540 }
            QrCountdownTimer(totalTime,this).start()

        } else {
            throw Exception()
        }
    }
}
