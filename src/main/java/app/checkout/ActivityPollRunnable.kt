/*
 * Shows the payment result for the owning fragment's activity on the UI thread. Kind 0 re-posts a
 * kind-1 copy through runOnUiThread; any other kind calls showPaymentResult with null as the last
 * argument.
 */
package app.checkout

import app.checkout2.PaymentActivity as SabPaisaActivity

class ActivityPollRunnable(private val owner: UpiIntentFragment, private val kind: Int) :
    Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val activity = this.owner.activity
                if (activity != null) {
                    activity.runOnUiThread(ActivityPollRunnable(this.owner, 1))
                }
            }
            else -> {
                // The hard cast throws if the activity is null or of another type.
                val paymentActivity = this.owner.activity as SabPaisaActivity
                paymentActivity.showPaymentResult(
                    paymentActivity,
                    paymentActivity.paymentDetails,
                    null
                )
            }
        }
    }
}
