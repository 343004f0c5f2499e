/*
 * Function object over a response body, AES key and IV, handed to PaymentUtils.parseResponseUrl by
 * the stage-4 PaymentCallback. While viewModel is set, it passes the host, key, IV and body to
 * PaymentRequestSender.c with a stage-3 PaymentCallback.
 */
package app.checkout2

import payment.PaymentRequestSender
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

class EncryptedResponseHandler(
    private val activity: PaymentActivity,
    private val host: PaymentActivity,
    private val paymentDetails: PaymentDetailsModel?
) : (String, String, String) -> Unit {

    override fun invoke(responseBody: String, aesSecretKey: String, aesIvKey: String) {
        if (activity.viewModel != null) {
            PaymentRequestSender.c(
                host,
                aesSecretKey,
                aesIvKey,
                responseBody,
                PaymentCallback(
                    activity,
                    host,
                    paymentDetails,
                    3
                )
            )
        }
    }

}
