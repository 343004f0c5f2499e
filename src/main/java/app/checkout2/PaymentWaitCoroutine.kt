/*
 * Suspending function object that waits 15 seconds (15 × 1000 ms) through awaitTimeout, then
 * dismisses the activity's timeoutDialog.
 */
package app.checkout2

import kotlinx.coroutines.CoroutineScope

class PaymentWaitCoroutine(val activity: PaymentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paymentActivity = activity
        paymentActivity.awaitTimeout(activity.timeoutDialog, (15L * 1000))
    }
}
