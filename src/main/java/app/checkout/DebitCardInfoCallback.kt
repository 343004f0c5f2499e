/*
 * Receives the result of a card info lookup for the card fragment. On success it passes the
 * response, payment details, save-card flag and request to handleCardInfoResponse. On error it
 * dismisses processing first, then shows the throwable, or a message only in the save-card flow.
 */
package app.checkout

import app.api.ApiCallback
import app.checkout2.PaymentActivity
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

class DebitCardInfoCallback(private val fragment: CreditCardFragment, private val paymentDetails: PaymentDetailsModel?,
                            private val isSaveCard: Boolean, private val request: CreditCardRequest?) : ApiCallback {

    override fun onError(s: String?, throwable: Throwable?) {
        fragment.run {
            (activity as PaymentActivity).dismissProcessing()
        }

        if (throwable != null) {
            fragment.run {
                (activity as PaymentActivity).showError(activity!!, throwable)
            }
        } else if (s != null && isSaveCard) {
            fragment.run {
                (activity as PaymentActivity).showMessageDialog(s)
            }
        } else {
            // Reached when there is no throwable and either the message is null or the card is not
            // being saved, so a flow that does not save the card ignores any message.
            if (isSaveCard) {
                fragment.run {
                    showOtpDialog()
                }
            } else {
                if (fragment.validateFields()) {
                    fragment.enablePayButton()
                } else {
                    fragment.disablePayButton()
                }
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val infoResponse: DebitCreditCardInfoResponse = o as DebitCreditCardInfoResponse

        Gson().toJson(infoResponse)

        fragment.handleCardInfoResponse(infoResponse, paymentDetails, isSaveCard, request)
    }
}
