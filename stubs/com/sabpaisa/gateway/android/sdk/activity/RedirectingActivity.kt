package com.sabpaisa.gateway.android.sdk.activity

// Stand-in for the payment SDK's RedirectingActivity (the SDK is not served): the first screen of
// a checkout. It holds what the bootstrap callbacks read and write and passes the checkout's
// outcome back; it never reports a payment as made.

import android.content.Intent
import android.os.CountDownTimer
import app.checkout2.PaymentActivity
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import payment.PaymentRequestSender

open class RedirectingActivity : PaymentActivity() {

    /** The client transaction id being paid. */
    @JvmField
    var I: String? = null

    /** The client code. */
    @JvmField
    var J: String? = null

    /** The client transaction id from the launching intent ("client_txn_id"). */
    @JvmField
    var K: String? = null

    /** The 30 s timer that closes the screen when the gateway does not answer. */
    @JvmField
    var L: CountDownTimer? = null

    /** The checkout's view model, which starts the UPI intent flow. */
    @JvmField
    var b: PaymentRequestSender? = null

    /** Closes the screen with a failure code. */
    fun s(resultCode: Int) {
        L?.cancel()
        setResult(resultCode)
        finish()
    }

    /** A request failed: the error is shown and the screen closes. */
    fun A(activity: RedirectingActivity, t: Throwable) {
        showError(activity, t)
        activity.s(903)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 901) {
            L?.cancel()
            setResult(resultCode, data)
            finish()
        }
    }

    /** Told when a payment has failed. */
    interface PaymentFailListener {
        fun onPaymentFail(response: TransactionResponsesModel?)
    }

    companion object {
        @JvmField
        var N: PaymentFailListener? = null
    }
}
