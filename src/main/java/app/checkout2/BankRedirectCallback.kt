/*
 * Turns payment API results into checkout screen actions, using kind to decide how firstArg and
 * secondArg are cast. For kind 0, a success caches the UPI intent response under the request
 * amount, stores it on UpiIntentFragment and opens CheckoutPaymentInformationActivity from the
 * RedirectingActivity in secondArg; an error just finishes that activity. Every other kind sends
 * its CreditCardResponse to handleCardResponse, which passes any bank URL, the pay mode id and the
 * fragment's mapping to K on the host activity and then dismisses the processing indicator. The
 * same fragment activity is cast to FinalCheckOutPageActivity and to CheckoutActivity, so it must
 * be both.
 */
package app.checkout2

import app.checkout2.PaymentActivity as CheckoutActivity

import android.content.Intent
import android.widget.Toast

import app.api.ApiCallback
import app.checkout.UpiIntentFragment
import app.checkout.MerchantInitFragment
import app.checkout.NetBankingListFragment
import app.checkout.PaymentModesFragment

import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.RedirectingActivity
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

import java.util.ArrayList

/**
 * Payment callback.
 *
 * kind 0: stores the UPI intent response and opens the payment information screen
 * kind 1: card response from [PaymentModesFragment]
 * kind 2: card response from [MerchantInitFragment]
 * other:  card response from [NetBankingListFragment]
 */
class BankRedirectCallback(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : ApiCallback {

    /** Opens the bank page when the response has a bank URL, then hides the progress. */
    fun handleCardResponse(response: CreditCardResponse) {
        // Declared once and assigned exactly once in each branch, which a val allows; paymodeId is
        // assigned only when a bank URL is present.
        val bankUrl: String?
        val paymodeId: Int?
        when (this.kind) {
            // Kind 1 expects firstArg to be a PaymentModesFragment and secondArg the
            // CreditCardRequest that was sent; any other type throws ClassCastException.
            1 -> {
                bankUrl = response.bankUrl
                // A null or empty bankUrl skips K, but the processing indicator is still dismissed
                // below.
                if (bankUrl != null && bankUrl.length > 0) {
                    val fragment = this.firstArg as PaymentModesFragment
                    val checkoutActivity = fragment.activity as FinalCheckOutPageActivity
                    val activeMapping = fragment.selectedMapping
                    paymodeId = (this.secondArg as CreditCardRequest).payMode?.paymodeId
                    // The !! throws NullPointerException when the request has no payMode or no
                    // paymodeId, and dismissProcessing is then never reached.
                    checkoutActivity.K(bankUrl, paymodeId!!, activeMapping)
                }
                val activity = (this.firstArg as PaymentModesFragment).activity as CheckoutActivity
                activity.dismissProcessing()
                Unit
            }
            2 -> {
                bankUrl = response.bankUrl
                if (bankUrl != null && bankUrl.length > 0) {
                    val fragment = this.firstArg as MerchantInitFragment
                    val checkoutActivity = fragment.activity as FinalCheckOutPageActivity
                    // MerchantInitFragment exposes its mapping as activeMapping, where the other
                    // two fragments use selectedMapping.
                    val activeMapping = fragment.activeMapping
                    paymodeId = (this.secondArg as CreditCardRequest).payMode?.paymodeId
                    checkoutActivity.K(bankUrl, paymodeId!!, activeMapping)
                }
                val activity = (this.firstArg as MerchantInitFragment).activity as CheckoutActivity
                activity.dismissProcessing()
                Unit
            }
            else -> {
                bankUrl = response.bankUrl
                if (bankUrl != null && bankUrl.length > 0) {
                    val fragment = this.firstArg as NetBankingListFragment
                    val checkoutActivity = fragment.activity as FinalCheckOutPageActivity
                    val selectedMapping = fragment.selectedMapping
                    paymodeId = (this.secondArg as CreditCardRequest).payMode?.paymodeId
                    checkoutActivity.K(bankUrl, paymodeId!!, selectedMapping)
                }
                val activity = (this.firstArg as NetBankingListFragment).activity as CheckoutActivity
                activity.dismissProcessing()
                Unit
            }
        }
    }

    /**
     * Each kind handles errors its own way; kind 2 only hides the processing indicator and ignores
     * both the message and the exception.
     */
    override fun onError(s: String?, ex: Throwable?) {
        when (kind) {
            0 -> {
                val activity = this.secondArg as RedirectingActivity
                activity.finish()
            }
            1 -> {
                val fragment = this.firstArg as PaymentModesFragment
                // The exception and the message are reported independently, so with both present
                // showError runs and a message dialog follows.
                if (ex != null) {
                    (fragment.activity as CheckoutActivity).showError(fragment.activity!!, ex)
                }
                (fragment.activity as CheckoutActivity).dismissProcessing()
                if (s != null && s.length > 0) {
                    (fragment.activity as CheckoutActivity).showMessageDialog(s)
                }
            }
            2 -> {
                val fragment = this.firstArg as MerchantInitFragment
                (fragment.activity as CheckoutActivity).dismissProcessing()
            }
            else -> {
                val fragment = this.firstArg as NetBankingListFragment
                (fragment.activity as CheckoutActivity).dismissProcessing()
                // A non-empty message goes to a dialog; otherwise processing is dismissed a second
                // time and a long toast shows the same null or empty text.
                if (s != null && s.length > 0) {
                    (fragment.activity as CheckoutActivity).showMessageDialog(s)
                } else {
                    val activity = fragment.activity as CheckoutActivity
                    activity.dismissProcessing()
                    Toast.makeText(activity, s, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Kind 0 expects an IntentUPIResponseModel, possibly null; every other kind expects a
     * CreditCardResponse.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> {
                // Remember the response for the requested amount, then open the payment information screen
                val model = o as IntentUPIResponseModel?
                val responses = UpiIntentFragment.cache
                // The cache is optional; when it exists the response is keyed by the request
                // amount, and a null requestAmount throws at the !!.
                if (responses != null) {
                    val requestAmount = (this.firstArg as PaymentDetailsModel).requestAmount
                    responses[requestAmount!!] = model
                }
                // Set in both cases, whether or not the cache exists.
                UpiIntentFragment.upiResponse = model
                val intent = Intent(
                    this.secondArg as RedirectingActivity,
                    CheckoutPaymentInformationActivity::class.java
                )
                val details = this.firstArg as PaymentDetailsModel
                // These fields are cleared on the same PaymentDetailsModel before it goes into the
                // intent, so the next screen gets a zero donation and an empty selection.
                details.donationAmount = 0f
                details.donationSelectedIndex = ArrayList()
                intent.putExtra("client_details", details)
                val activity = this.secondArg as RedirectingActivity
                // The result comes back to the RedirectingActivity under request code 901.
                activity.startActivityForResult(intent, 901)
                Unit
            }
            else -> {
                // The cast is to a non-null type, so a null o throws here.
                handleCardResponse(o as CreditCardResponse)
            }
        }
    }
}
