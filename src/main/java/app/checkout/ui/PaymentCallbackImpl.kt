/*
 * Reacts to UPI payment callbacks by restarting the payment through the activity's startPayment
 * when the shared flag is set.
 */
package app.checkout.ui

import app.checkout.ui.PaymentModesFragment as PaymentFragment

import app.json.JsonSerializer
import io.PaymentCallback
import app.upi.TransactionDetails
import kotlin.jvm.internal.Ref
import app.checkout2.PaymentActivity

class PaymentCallbackImpl(flag: Ref.BooleanRef, private val fragment: PaymentFragment) : PaymentCallback{

    /**
     * Ref.BooleanRef is a mutable holder, so flag.element is read at each callback and reflects
     * changes the creator makes after construction.
     */
    private val flag = flag

    override fun markDismissed() {
         if (flag.element) {
            (fragment.activity as PaymentActivity).startPayment(
                fragment.activity as PaymentActivity,
                fragment.paymentDetails
            )
        }
        // This is set on every dismissal, whether or not the payment was restarted.
        fragment.resumeCallbackPending = true
    }

    override fun scheduleRetry() {
        if(flag.element){
            (fragment.activity as PaymentActivity).startPayment(
                fragment.activity as PaymentActivity,
                fragment.paymentDetails
            )
        }
    }

    /**
     * Success takes the same path as retry: it only restarts the payment when the flag holds.
     */
    override fun onTransactionSuccess(response: TransactionDetails) {
        // the serialized response is built but not logged
        val info = "UPI TRANSACTION SUCCESS" + JsonSerializer().toJson(response)
        if(flag.element){
            (fragment.activity as PaymentActivity).startPayment(
                fragment.activity as PaymentActivity,
                fragment.paymentDetails
            )
        }
    }
}
