/*
 * Handles clicks on the two buttons of a card-type selection dialog, chosen by role. Role 0 only
 * closes the dialog. Any other role passes the chosen payment types into the credit card screen,
 * enables its pay button and closes the dialog. It reads selectedPaymentType and
 * pendingPaymentType from the dialog at click time, and the dialog's callback must be a
 * CreditCardFragment.
 */
package app.dialogs

import android.view.View
import app.checkout.CreditCardFragment
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse

class CardActionLambda(
        private val owner: CardTypeSelectionFragment,
        private val role: Int
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            when (role) {
                0 -> {
                    owner.dismiss()
                }
                else -> {
                    // The response carries only the dialog's two payment types and a false flag;
                    // every other field is null.
                    val stub = DebitCreditCardInfoResponse(
                        null,
                        null,
                        owner.selectedPaymentType,
                        null,
                        null,
                        owner.pendingPaymentType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null
                    )
                    // This is an unchecked cast, so a callback of any other type throws
                    // ClassCastException here.
                    val host = owner.callback as CreditCardFragment
                    // This is skipped when no payment details are held, but the text value, flags
                    // and pay button below are still updated.
                    host.paymentDetails?.let {
                        val req = host.buildCreditCardRequest(it)
                        req.setBinUpdateFlag(true)
                        host.handleCardInfoResponse(stub, it, false, req)
                    }
                    host.textValue = stub.card_Brand_Code.toString()
                    host.cardBrandSupported = true
                    host.isProcessing = true

                    host.enablePayButton()
                    owner.dismiss()
                }
            }
        }
    }
