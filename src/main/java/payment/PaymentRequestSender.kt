/*
 * Builds the checkout's network calls. requestUpiIntent submits a payment built from the payment
 * details and passes this sender into PaymentResponseCallback, which handles the intent UPI step.
 * The companion's static helpers wrap a key, IV and text into an EncryptModel for
 * PaymentActivity's encrypt and decrypt calls. The instance holds no state of its own.
 */
package payment

import app.api.ApiCallback
import app.api.PaymentApi
import app.checkout2.PaymentActivity
import app.checkout2.PaymentResponseCallback
import app.json.JsonSerializer
import app.log.NetworkLogger
import androidx.lifecycle.ViewModel
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import imageloader.ImageClientHolder

/**
 * The checkout's view model: sends text to the encryption service and starts the UPI intent
 * flow. The encryption calls carry the key and IV of the merchant and the text in the model's
 * data field; their answer reaches the callback as an EncryptModelResponse.
 */
class PaymentRequestSender : ViewModel() {

    /**
     * Registers the payment for the UPI intent: the request built from [details] and [mapping] is
     * submitted; its answer fills [model], which PaymentResponseCallback then sends to the intent
     * service, the outcome going to [callback].
     */
    fun requestUpiIntent(
        model: IntentUpiRequestModel,
        callback: ApiCallback,
        details: PaymentDetailsModel?,
        mapping: ActiveMapping?
    ) {
        // No request can be built without details, so the caller gets onError with an empty
        // message and nothing is sent.
        if (details == null) {
            callback.onError("", null)
            return
        }
        val request = CreditCardRequestFactory.create(details, mapping)
        // Each safe call yields null when getDefaultRetrofit returns null. The request is still
        // logged with that null call, and enqueue below is then skipped.
        val call = ImageClientHolder.getDefaultRetrofit()?.create(PaymentApi::class.java)?.submitPayment(request)
        NetworkLogger.logRequest(call, JsonSerializer().toJson(request))
        // CreditCardCallback, with kind 1, receives the submit reply. The PaymentResponseCallback
        // nested in it, with kind 2, carries model, this sender and the caller's callback into the
        // next step.
        call?.enqueue(CreditCardCallback(request, PaymentResponseCallback(model, this, callback, 2), 1))
    }

    companion object {

        /** Encrypts [text] with the merchant's key and IV. */
        @JvmStatic
        fun d(activity: PaymentActivity, key: String, iv: String, text: String, callback: ApiCallback) {
            // The five leading EncryptModel fields stay null. The request goes through
            // PaymentActivity's static postEncrypt, and its reply goes straight to callback.
            PaymentActivity.postEncrypt(EncryptModel(null, null, null, null, null, key, iv, text), callback)
        }

        /** Decrypts [text] with the merchant's key and IV. */
        @JvmStatic
        fun c(activity: PaymentActivity, key: String?, iv: String?, text: String?, callback: ApiCallback) {
            // The model is built the same way as in d, but it is sent to postDecrypt.
            PaymentActivity.postDecrypt(EncryptModel(null, null, null, null, null, key, iv, text), callback)
        }

        /** Decrypts what the bank page returned ([text]) with the merchant's key and IV. */
        @JvmStatic
        fun send(activity: PaymentActivity, key: String?, iv: String?, text: String?, callback: ApiCallback) {
            PaymentActivity.postDecrypt(EncryptModel(null, null, null, null, null, key, iv, text), callback)
        }
    }
}
