/*
 * Runs two countdowns from one CountDownTimer subclass, choosing behaviour by the kind that each
 * constructor sets. Kind 0 ticks each second for 30 seconds on a RedirectingActivity, shows the
 * seconds held in an IntRef and closes the activity with a toast when time runs out. Kind 1 ticks
 * each second for the given millis on a QrPaymentFragment, shows a LongRef of seconds as minutes
 * and seconds, and only shows a toast at the end.
 */
package app.checkout2

import app.checkout2.PaymentActivity as CheckoutActivity

import android.os.CountDownTimer
import android.widget.TextView
import android.widget.Toast

import app.checkout.QrPaymentFragment

import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.RedirectingActivity

import java.io.Serializable

import kotlin.jvm.internal.Ref

/**
 * Countdown shown while waiting on a payment.
 *
 * kind 0: 30 second countdown on a [RedirectingActivity]; the activity is closed when it runs out.
 * kind 1: countdown on a [QrPaymentFragment], shown as minutes:seconds.
 */
class RedirectCountdownTimer : CountDownTimer {

    val kind: Int
    val timerView: TextView?
    val host: Any
    /**
     * Holds the caller's Ref.IntRef or Ref.LongRef, so onTick changes a count that the caller also
     * sees.
     */
    val state: Serializable

    /** kind 1 */
    constructor(
        timerView: TextView?,
        host: QrPaymentFragment,
        state: Ref.LongRef,
        millis: Long
    ) : super(millis, 1000L) {
        this.kind = 1
        this.timerView = timerView
        this.host = host
        this.state = state
    }

    /** kind 0 */
    constructor(
        timerView: TextView,
        host: RedirectingActivity,
        state: Ref.IntRef
    ) : super(30000L, 1000L) {
        this.kind = 0
        this.timerView = timerView
        this.host = host
        this.state = state
    }

    /**
     * Unlike kind 0, kind 1 leaves the fragment and its activity open after the toast.
     */
    override fun onFinish() {
        when (kind) {
            0 -> {
                val activity = host as RedirectingActivity
                Toast.makeText(activity, "Something Went Wrong. Please try again.", Toast.LENGTH_LONG).show()
                activity.finish()
            }
            else -> {
                Toast.makeText(
                    (host as QrPaymentFragment).activity,
                    "Something Went Wrong. Please try again.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                val activity = host as RedirectingActivity
                // The count is shown first and decremented after, so an IntRef starting at 30
                // shows 30 on the first tick and 29 on the next.
                val secondsLeft = state as Ref.IntRef
                timerView!!.text =
                    "00:" + activity.s(secondsLeft.element) + " " + activity.getString(R.string.sec_remaining)
                secondsLeft.element--
            }
            else -> {
                if (timerView != null) {
                    val fragment = host as QrPaymentFragment
                    val checkoutActivity = fragment.activity as CheckoutActivity
                    // The element is read as whole seconds: 125 gives formatTwoDigits(2) for the
                    // minutes and formatTwoDigits(5) for the seconds.
                    val remaining = state as Ref.LongRef
                    val minutes = checkoutActivity.formatTwoDigits(remaining.element.toInt() / 60)
                    timerView.text =
                        minutes + ":" + (fragment.activity as CheckoutActivity).formatTwoDigits(remaining.element.toInt() % 60)
                }
                (state as Ref.LongRef).element += -1L
            }
        }
    }
}
