/*
 * Turns a three-string callback into a payment request whose route depends on kind. Kind 0 sends
 * it through PaymentRequestSender from a WebViewActivity with a ResultDispatcher. Any other kind
 * wraps the values in an EncryptModel and posts them through PaymentActivity.postEncrypt with a
 * PaymentResponseCallback bound to the QrPaymentFragment. owner must match kind, or the cast
 * fails.
 */
package app.checkout2

import app.checkout.PaymentResponseCallback
import app.checkout.QrPaymentFragment
import app.dispatch.ResultDispatcher
import com.sabpaisa.gateway.android.sdk.activity.WebViewActivity
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import kotlin.jvm.internal.Lambda
import payment.PaymentRequestSender

/**
 * Lambda(3) declares arity three, matching the Function3 contract.
 */
class PaymentFunction(private val owner: Any, private val kind: Int) :
    Lambda<Unit>(3), Function3<String, String, String, kotlin.Unit> {

    override operator fun invoke(p1: String, p2: String, p3: String) {
        handleArgs(p1, p2, p3)
    }

    /**
     * p1 ends up last in both branches, after p2 and p3.
     */
    fun handleArgs(p1: String, p2: String, p3: String) {
        when (kind) {
            0 -> {
                val activity = owner as WebViewActivity
                // A null viewModel makes the call a silent no-op.
                if (activity.viewModel != null) {
                    PaymentRequestSender.send(
                        activity,
                        p2,
                        p3,
                        p1,
                        ResultDispatcher(activity, 0)
                    )
                }
            }
            else -> {
                val fragment = owner as QrPaymentFragment
                run {
                    val thirdValue = p3
                    val secondValue = p2
                    val upiId = p1

                    // The first five EncryptModel fields stay null; only the last three carry
                    // values.
                    val encryptModel =
                        EncryptModel(null, null, null, null, null, secondValue, thirdValue, upiId)

                    // postEncrypt belongs to PaymentActivity itself, not to the host instance.
                    val hostActivity = fragment.activity

                    PaymentActivity.postEncrypt(encryptModel, PaymentResponseCallback(fragment, 0))
                }
            }
        }
    }
}
