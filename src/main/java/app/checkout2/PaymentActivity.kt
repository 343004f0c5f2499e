/*
 * Open activity that starts the checkout requests, shows the loading, result and message dialogs,
 * and returns a result to its caller through setResult and finish. startPayment and
 * submitPaymentRequest each send a request through PaymentRequestSender.d with a PaymentCallback
 * at stage 2 or 5. That callback later calls back into returnResult, showPaymentResult,
 * dismissProcessing and the dialog fields held here. Requests go out only after onStart has set
 * viewModel. The SHOW_SABPAISA_PAYMENT_SCREEN flag chooses between showing a result dialog and
 * finishing at once. Each resume, touch and user interaction restarts one CheckoutTimer, which all
 * instances share through the companion object.
 */
package app.checkout2


import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.api.PaymentApi
import app.api.ApiCallback
import app.dialogs.AmountErrorDialogFragment
import app.dialogs.CancelDialogFragment
import app.dialogs.CardTypeSelectionFragment
import app.dialogs.CvvPopupDialogFragment
import app.dialogs.InformationDialogFragment
import app.dialogs.LoadingDialogFragment
import app.dialogs.LoadingDialogFragment2
import app.dialogs.NetbankingRedirectFragment
import app.dialogs.PaymentErrorDialogFragment
import app.dialogs.PaymentSuccessFragment
import app.dialogs.QrScanFragment
import fonts.FontLoader
import app.log.NetworkLogger
import payment.PaymentRequestSender
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider
import app.response2.ActivityHost
import imageloader.ImageClientHolder
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call

open class PaymentActivity : ActivityHost() {
    var alertDialog: QrScanFragment? = null
    var confirmDialog: CancelDialogFragment? = null
    var infoDialog: CardTypeSelectionFragment? = null
    var messageDialog: InformationDialogFragment? = null
    var paymentDetails: PaymentDetailsModel? = null
    var paymentScreenDialog: PaymentErrorDialogFragment? = null
    /**
     * Held by showProcessing and cleared by dismissProcessing, so a later showProcessing builds a
     * fresh dialog. PaymentCallback dismisses it on a stage-3 error and on a stage-4 success.
     */
    var processingDialog: LoadingDialogFragment? = null
    var resultDialog: PaymentSuccessFragment? = null
    var secondaryDialog: CvvPopupDialogFragment? = null
    var termsDialog: AmountErrorDialogFragment? = null
    /**
     * Dismissed by awaitTimeout when a PaymentWaitCoroutine runs for this activity.
     */
    var timeoutDialog: NetbankingRedirectFragment? = null
    /**
     * Obtained in onStart. Until then, startPayment, submitPaymentRequest and the callbacks skip
     * their requests without reporting anything.
     */
    var viewModel: PaymentRequestSender? = null
    /**
     * Held by showWaitingDialog. PaymentCallback at stage 0 dismisses it and sets it back to null
     * once a value arrives.
     */
    var waitingDialog: LoadingDialogFragment2? = null

    fun showProcessing(activity: PaymentActivity) {
        var activity_: String=activity.getString(R.string.processing_payment)
        val dialog = activity.processingDialog
        // A new dialog is built only when none is held or the held one is being or has been
        // removed; otherwise the current dialog stays.
        if (dialog == null || dialog.isRemoving) {
            // The dialog shows the processing_payment text and cannot be dismissed by back press
            // or an outside touch. It is shown with an empty tag on the given activity's fragment
            // manager.
            val dialogFragment: LoadingDialogFragment = LoadingDialogFragment(activity_)
            activity.processingDialog = dialogFragment
            dialogFragment.setCancelable(false)
            val fm: FragmentManager? = activity.supportFragmentManager
             dialogFragment.show(fm!!,"")
        }
    }

    /**
     * Suspends for millis milliseconds, then dismisses dialog on the main thread through a new
     * Main scope, so the caller may run on any dispatcher. A null dialog makes the dismissal a
     * no-op. PaymentWaitCoroutine calls it with 15000.
     */
    suspend fun awaitTimeout(
        dialog: NetbankingRedirectFragment?,
        millis: Long
    ) {
        delay(millis)
        CoroutineScope(Dispatchers.Main).launch {
            dialog?.dismiss()
        }
    }


    /**
     * An UnknownHostException, thrown when a host name cannot be resolved, gets the
     * connect-to-internet text; every other throwable gets the generic message. The text is read
     * from this activity, while the toast is shown on the given one.
     */
    fun showError(activity: FragmentActivity, error: Throwable) {
        var message:String

        if (error !is UnknownHostException) {
            message = "Something went wrong...Please try later!"
        } else {
            message = getString(R.string.please_connect_to_internet)
        }

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the processing dialog and, when viewModel is set, sends a string such as
     * clientCode=C1&clientTxnId=T9&actionMessage=<txnId>&actionCode=<txnStatus>. A null value is
     * written as the text null. On success, the stage-5 callback turns the reply into an event
     * request answered at stage 4. On failure, it sets result 903 and finishes.
     */
    fun submitPaymentRequest(
        data: PaymentDetailsModel?,
        activity: PaymentActivity,
        txnId: String?,
        txnStatus: String?
    ) {
        showProcessing(this)
        if (viewModel != null) {
            val aesApiKey = "AES_API_KEY_PLACEHOLDER"
            val aesApiIv = "AES_API_IV_PLACEHOLDER"
            val postData =
                "clientCode=" + data?.clientCode + "&" +
                        "clientTxnId=" + data?.clientTxnid + "&" +
                        "actionMessage=" + txnId + "&" +
                        "actionCode=" + txnStatus
            PaymentRequestSender.d(
                activity,
                aesApiKey,
                aesApiIv,
                postData,
                PaymentCallback(data, this, activity, 5)
            )
        }
    }


    fun showWelcomeDialog(activity: PaymentActivity) {
        val dialogFragment: AmountErrorDialogFragment = AmountErrorDialogFragment()
        termsDialog = dialogFragment
        dialogFragment.setCancelable(false)
        val fm: FragmentManager? = activity.supportFragmentManager
        dialogFragment.show(fm!!, "")
    }

    /**
     * Wraps a CancelledPaymentAction built from this activity, the given activity and details. The
     * dialog is held in confirmDialog and cannot be dismissed by back press or an outside touch.
     */
    fun showConfirmDialog(activity: PaymentActivity, details: PaymentDetailsModel?) {
        val dialogFragment: CancelDialogFragment = CancelDialogFragment(
            CancelledPaymentAction(
                this,
                activity,
                details
            )
        )
        confirmDialog = dialogFragment
        dialogFragment.setCancelable(false)
        val fm: FragmentManager? = activity.supportFragmentManager
        dialogFragment.show(fm!!, "")
    }

    /**
     * Unlike the other dialogs here, this one is cancelable, and it is given an ExitAction for
     * this activity. PaymentCallback uses it at stage 3 for a non-empty error message.
     */
    fun showMessageDialog(message: String) {
        val dialogFragment: InformationDialogFragment = InformationDialogFragment(
            ExitAction(this),
            message
        )
        messageDialog = dialogFragment
        dialogFragment.setCancelable(true)
        dialogFragment.show(supportFragmentManager!!, "")
    }


    /**
     * With the screen flag set, the failure dialog and its PaymentResultAction decide what
     * follows. Otherwise the given activity finishes at once with result 903, and the response
     * goes under the TransactionResponsesModel extra only when it is non-null. PaymentCallback
     * reaches here at stage 0 for any status without its own branch, and at stage 3 for anything
     * but Success.
     */
    fun showPaymentResult(
        activity: FragmentActivity,
        data: PaymentDetailsModel?,
        response: TransactionResponsesModel?
    ) {
        if (SabPaisaGateway.SHOW_SABPAISA_PAYMENT_SCREEN) {
            val errorDialog = PaymentErrorDialogFragment(
                PaymentResultAction(
                    response,
                    activity,
                    this,
                    data
                )
            )
            paymentScreenDialog = errorDialog
            errorDialog.setCancelable(false)
            errorDialog.show(supportFragmentManager!!, "")
        } else {
            if (response != null) {
                val intent = Intent()
                intent.putExtra("TransactionResponsesModel", response)
                activity.setResult(903, intent)
            } else {
                activity.setResult(903)
            }
            activity.finish()
        }
    }

    /**
     * With the screen flag set, the success dialog is shown, an ActivityResultAction keeps the
     * code and intent, and a DelayedTask built with 0 starts on a new thread. Otherwise the result
     * is set and the activity finishes straight away. PaymentCallback calls this with 902.
     */
    fun returnResult(
        activity: Activity,
        resultCode: Int,
        resultIntent: Intent?,
        response: TransactionResponsesModel?
    ) {
        if (SabPaisaGateway.SHOW_SABPAISA_PAYMENT_SCREEN) {
            val successDialog = PaymentSuccessFragment(
                ActivityResultAction(
                    resultCode,
                    activity,
                    resultIntent
                ),
                response
            )
            resultDialog = successDialog
            successDialog.setCancelable(false)
            successDialog.show(supportFragmentManager!!, "")

            val delayThread = Thread(DelayedTask(this, 0))
            delayThread.start()
        } else {
            activity.setResult(resultCode, resultIntent)
            activity.finish()
        }
    }

    fun showWaitingDialog() {
        val dialog = waitingDialog
        if (dialog != null) {
            // A held dialog is replaced only when it is being removed and is no longer added. With
            // none held, one is always created.
            if (dialog.isRemoving &&
                (waitingDialog == null || (!waitingDialog!!.isAdded))
            ) {
                val waitingDialogFragment = LoadingDialogFragment2()
                waitingDialog = waitingDialogFragment
                waitingDialogFragment.setCancelable(false)
                waitingDialogFragment.show(supportFragmentManager!!, "")
            }
        } else {
            val waitingDialogFragment = LoadingDialogFragment2()
            waitingDialog = waitingDialogFragment
            waitingDialogFragment.setCancelable(false)
            waitingDialogFragment.show(supportFragmentManager!!, "")
        }
    }

    /**
     * Clearing the field lets the next showProcessing create a new dialog instead of keeping the
     * dismissed one.
     */
    fun dismissProcessing() {
        processingDialog?.dismiss()
        processingDialog = null
    }

    /**
     * Only when INTERMEDIATE_LOADING is set, this posts a DelayedTask built with 1 to the main
     * looper. postDelayed takes milliseconds, so 5000 is five seconds.
     */
    fun scheduleIntermediateLoading() {
        if (SabPaisaGateway.INTERMEDIATE_LOADING) {
            val handler = Handler(Looper.getMainLooper())
            val delaySeconds = 5000L
            handler.postDelayed(DelayedTask(this, 1), delaySeconds)
        }
    }

    /**
     * Prefixes a zero to any value up to 9: 7 gives 07, while 12 gives 12.
     */
    fun formatTwoDigits(value: Int): String {
        return if (value <= 9) {
            "0" + value
        } else {
            value.toString()
        }
    }

    /**
     * Applies a StyledSpan to the first occurrence of matchText, using the loaded typeface, 12
     * converted to pixels and the colour resource. Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the
     * size follows the display's font scale. For example, text Pay 100 now with matchText 100
     * gives start 4 and an exclusive end of 7. Both strings must be non-null and matchText must
     * occur in text, since setSpan throws on a start of -1.
     */
    fun styleMatchedText(text: String?, matchText: String?): SpannableStringBuilder {
        val typeface = FontLoader.f(this)
        val textSize = 12f
        val resources = resources
        val sp = 2

        val pixelSize = TypedValue.applyDimension(
            sp,
            textSize,
            resources.displayMetrics
        )
        val fontSize = pixelSize
        val textColor = ContextCompat.getColor(this, R.color.sabpaisa_background_white)

        val spannableText = SpannableStringBuilder(text)
        val styledSpan = StyledSpan(typeface, fontSize, textColor)
        val startIndex = text?.indexOf(matchText!!)!!
        val endIndex = text!!.indexOf(matchText!!) + matchText.length

        spannableText.setSpan(styledSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableText
    }

    /**
     * input_method is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden for the
     * view's window with no flags. A null view does nothing.
     */
    fun closeSoftInputKeyboard(view: View?) {
        if (view != null) {
            val manager: Any? = this.getSystemService("input_method")
            (manager as InputMethodManager).hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    /**
     * The back action of a payment screen's own cancel button: the same as the system back key,
     * which takes the checkout one step back.
     */
    fun onNavBackPress() {
        onBackPressed()
    }

    /**
     * Shows the waiting dialog. Then, once viewModel is set, it sends
     * clientCode=...&clientTxnId=... with the key and IV from data, which must both be present or
     * the !! throws. The stage-2 callback turns the reply into a status request, whose reply
     * passes through stage 1 to stage 0, where the status decides how the screen ends.
     */
    fun startPayment(activity: PaymentActivity, data: PaymentDetailsModel?) {
        showWaitingDialog()
        if (viewModel != null) {
            val aesApiKey = data?.aes_api_key
            val aesApiIv = data?.aes_api_iv
            val postData = "clientCode=" + data?.clientCode + "&clientTxnId=" + data?.clientTxnid
            PaymentRequestSender.d(
                activity,
                aesApiKey!!,
                aesApiIv!!,
                postData,
                PaymentCallback(data,this,activity,2)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        resetInactivityTimer(this)
    }

    /**
     * The provider returns the same PaymentRequestSender from this activity's ViewModelStore on
     * each start, so later calls keep the instance that earlier requests used.
     */
    override fun onStart() {
        super.onStart()
        viewModel =
            ViewModelProvider(this).get(PaymentRequestSender::class.java)

    }

    /**
     * These two overrides are final, so subclasses cannot skip the timer reset on touches and user
     * interactions.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        resetInactivityTimer(this)
        return super.onTouchEvent(event)
    }

    final override fun onUserInteraction() {
        super.onUserInteraction()
        resetInactivityTimer(this)
    }

    companion object {

        /**
         * Shared by every PaymentActivity instance. Each reset cancels the previous timer, so a
         * new screen takes over the last one's timer.
         */
        var inactivityTimer: CheckoutTimer? = null

        /**
         * Cancels any running timer, then starts a new CheckoutTimer given the activity and a
         * fresh Math.random value in the range 0 inclusive to 1 exclusive.
         */
        fun resetInactivityTimer(activity: PaymentActivity) {
            val cancelTimer : Double = Math.random();
            val timer: CheckoutTimer? = inactivityTimer
            timer?.cancel()
          inactivityTimer = CheckoutTimer(cancelTimer,activity)
            inactivityTimer?.start()
        }

        /**
         * Builds the call from the Retrofit returned by getEywaRetrofit, logs it with the
         * request's JSON, and enqueues it with an EncryptCallback built with 1. If that Retrofit
         * is null, nothing is sent and the callback is never called. postDecrypt differs only in
         * the API method and the 2 passed to EncryptCallback.
         */
        fun postEncrypt(requestModel: EncryptModel, callback: ApiCallback) {
            val call: Call<Any?>? = ImageClientHolder.getEywaRetrofit()
                ?.create(PaymentApi::class.java)?.k(requestModel)
            NetworkLogger.z(call, Gson().toJson(requestModel))
            call?.enqueue(EncryptCallback(requestModel, callback,1))
        }

        fun postDecrypt(requestModel: EncryptModel, callback: ApiCallback) {
            val call: Call<Any?>? = ImageClientHolder.getEywaRetrofit()
                ?.create(PaymentApi::class.java)?.d(requestModel)
            NetworkLogger.z(call, Gson().toJson(requestModel))
            call?.enqueue(EncryptCallback(requestModel, callback,2))
        }
    }
}
