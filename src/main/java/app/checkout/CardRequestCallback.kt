/*
 * Acts as the network callback for card payment, with two modes set by which public constructor is
 * used. In type 1, onSuccess removes newlines from the encrypted card fields and copies them into
 * the request's cardBean. It then submits the card payment with a new type 0 callback. In type 0,
 * a non-empty bank URL is passed to the checkout activity with the pay mode id and mapping, and
 * processing is dismissed. Errors show the throwable and any non-empty message.
 */
package app.checkout

import app.api.PaymentApi
import app.api.ApiCallback
import app.checkout2.PaymentActivity
import imageloader.ImageClientHolder
import app.log.NetworkLogger
import payment.CreditCardCallback
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse

/**
 * The private constructor takes the callback type; the two public constructors differ only in
 * argument order, which selects type 0 or type 1.
 */
class CardRequestCallback private constructor(private val fragment: CreditCardFragment, private val request: CreditCardRequest,
                          private val activeMapping: ActiveMapping?, private val callbackType: Int) :
    ApiCallback {

    // Handles the card payment response and opens the bank page
    constructor(fragment: CreditCardFragment, request: CreditCardRequest, activeMapping: ActiveMapping?) :
        this(fragment, request, activeMapping, 0)

    // Stores the encrypted card fields, then sends the card payment
    constructor(request: CreditCardRequest, fragment: CreditCardFragment, activeMapping: ActiveMapping?) :
        this(fragment, request, activeMapping, 1)

    /**
     * A single failure can show both the throwable and the message, and dismissProcessing runs in
     * every case.
     */
    override fun onError(s: String?, throwable: Throwable?) {
        throwable?.let {
            (fragment.activity as PaymentActivity).showError(fragment.activity!!, it)
        }

        s?.takeIf { it.isNotEmpty() }?.let {
            (fragment.activity as PaymentActivity).showMessageDialog(it)
        }

        (fragment.activity as PaymentActivity).dismissProcessing()
    }

    override fun onSuccess(o: Any?) {
        if (callbackType == 0) {
            val cardResponse: CreditCardResponse = o as CreditCardResponse

            cardResponse.bankUrl?.takeIf { it.isNotEmpty() }?.let {
                (fragment.activity as FinalCheckOutPageActivity)?.K(cardResponse.bankUrl!!,
                    request?.payMode?.paymodeId!!, activeMapping)
            }

            (fragment.activity as PaymentActivity).dismissProcessing()
        } else {
            val cardResponse: EncryptModelResponse = o as EncryptModelResponse

            // Each field loses its newlines, so a value returned as "ab\ncd" becomes "abcd"; null
            // fields stay null.
            request.cardBean.expMonth = cardResponse.expMonth?.replace("\n", "")
            request.cardBean.cardType = cardResponse.cardType?.replace("\n", "")
            request.cardBean.cardNumber = cardResponse.cardNumber?.replace("\n", "")
            request.cardBean.cardHolderName = cardResponse.cardHolderName?.replace("\n", "")
            request.cardBean.cvv = cardResponse.cvv?.replace("\n", "")
            request.cardBean.expYY = cardResponse.expYY?.replace("\n", "")

            if ((fragment.activity as FinalCheckOutPageActivity)?.I != null) {

                val callback = CardRequestCallback(fragment, request, activeMapping)
                val retrofit = ImageClientHolder.getDefaultRetrofit()
                val paymentService = retrofit?.create(PaymentApi::class.java)

                var creditCardCall = paymentService?.submitCardPayment(request)
                val json = Gson().toJson(request)
                NetworkLogger.logRequest(creditCardCall, json)
                // The request JSON is logged before enqueueing, and CreditCardCallback is handed
                // the type 0 callback built above.
                creditCardCall?.enqueue(CreditCardCallback(request, callback, 0))
            }
        }
    }
}
