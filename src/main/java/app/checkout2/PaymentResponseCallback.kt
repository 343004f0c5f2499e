/*
 * Moves the payment request chain forward from API responses, using kind to decide how firstArg,
 * secondArg and thirdArg are cast. Kind 0 writes the encrypted value into the request map, records
 * the client transaction id on the RedirectingActivity, builds the shared Retrofit in
 * ImageClientHolder if needed and enqueues postEncryptedData with a PaymentStatusCallback. Kind 1
 * posts a TaskRunnable to the main thread one second later. Other kinds copy the
 * CreditCardResponse into the IntentUpiRequestModel, set the intent base URL and enqueue
 * sendIntentRequest with a PaymentRequestCallback that holds the waiting callback.
 */
package app.checkout2

import app.checkout2.PaymentActivity as CheckoutActivity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import app.api.ApiCallback
import app.json.JsonSerializer
import app.log.NetworkLogger
import app.network.NetworkLogInterceptor
import app.api.PaymentApi
import payment.PaymentRequestCallback
import payment.PaymentRequestSender
import app.pingback.PaymentStatusCallback
import app.tasks2.TaskRunnable
import app.checkout.UpiIntentFragment
import imageloader.ImageClientHolder

import com.sabpaisa.gateway.android.sdk.activity.RedirectingActivity
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Callback for payment API responses.
 *
 * kind 0: encrypted data response; sends it on and waits for the payment status
 * kind 1: UPI intent details; hands them to the fragment after a short delay
 * other:  card response; fills and sends the UPI intent request
 */
class PaymentResponseCallback(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int
) : ApiCallback {

    /**
     * No branch rethrows or retries; each one closes the activity, hides progress or forwards a
     * result.
     */
    override fun onError(s: String?, ex: Throwable?) {
        when (kind) {
            0 -> {
                // As on the redirect activity's other failed requests, the error closes it.
                (this.secondArg as RedirectingActivity).finish()
            }
            1 -> {
                // For kind 1, firstArg must be a UpiIntentFragment whose activity is a
                // CheckoutActivity or null (detached), or the cast throws.
                val fragment = this.firstArg as UpiIntentFragment
                val activity = fragment.activity as CheckoutActivity?
                activity?.dismissProcessing()
            }
            else -> {
                // Pass an empty result on to the waiting callback
                val callback = this.thirdArg as ApiCallback
                // The message and the exception are dropped, so the callback's onSuccess must
                // accept null.
                callback.onSuccess(null)
            }
        }
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> {
                // The cast is to a non-null type, so a null response throws here.
                val response = o as EncryptModelResponse
                val responseValue = response.value
                // With no value, nothing more happens: no request is sent and the activity is not
                // finished.
                if (responseValue != null) {
                    // This map is later handed to PaymentStatusCallback, so the encryptedData
                    // entry written here goes with it.
                    val jsonObject = this.firstArg as HashMap<String, String>
                    val activity = this.secondArg as RedirectingActivity
                    val bundle = this.thirdArg as Bundle
                    jsonObject["encryptedData"] = responseValue
                    // The id comes from the bundle in thirdArg; a missing key gives an empty
                    // string.
                    activity.K = bundle.getString("client_txn_id", "")
                    // Builds the shared Retrofit instance on first use
                    if (ImageClientHolder.defaultRetrofit == null) {
                        // The builder is stored before the client is attached, and defaultRetrofit
                        // is assigned last, so the null check above sees an instance only after it
                        // has been built.
                        ImageClientHolder.defaultBuilder = Retrofit.Builder().baseUrl(ImageClientHolder.baseUrl)
                        val builder = OkHttpClient.Builder()
                        builder.addNetworkInterceptor(NetworkLogInterceptor())
                        val cachelessBuilder = builder.cache(null)
                        val unit = TimeUnit.SECONDS
                        cachelessBuilder.connectTimeout(10L, unit).writeTimeout(20L, unit).readTimeout(30L, unit).build()
                        val client = ImageClientHolder.createTrustedClient()
                        ImageClientHolder.defaultBuilder?.client(client)
                        ImageClientHolder.defaultRetrofit = ImageClientHolder.defaultBuilder?.build()
                    }
                    val retrofit = ImageClientHolder.defaultRetrofit
                    // If Retrofit is null, the ?. calls leave statusCall null and nothing is
                    // enqueued.
                    val api = retrofit?.create(PaymentApi::class.java)
                    // The body is the encryptedData entry just written; the second argument is J
                    // on the activity, turned into a string.
                    val statusCall = api?.postEncryptedData(
                        jsonObject["encryptedData"].toString(),
                        java.lang.String.valueOf(activity.J)
                    )
                    NetworkLogger.logRequest(statusCall, "")
                    statusCall?.enqueue(PaymentStatusCallback(0, activity, jsonObject))
                }
            }
            1 -> {
                val response = o as IntentUPIResponseModel?
                val handler = Handler(Looper.getMainLooper())
                val fragment = this.firstArg as UpiIntentFragment
                val payload = this.secondArg as PaymentDetailsModel
                val processing = this.thirdArg as View
                // The TaskRunnable gets the fragment, the payment details, the possibly null
                // response, the processing view from thirdArg and 5 as its last argument, and runs
                // on the main thread after 1000 ms.
                handler.postDelayed(TaskRunnable(fragment, payload, response, processing, 5), 1000)
            }
            else -> {
                val response = o as CreditCardResponse
                val gson = JsonSerializer()
                val responseModel = gson.toJson(response)
                val intentRequestModel = this.firstArg as IntentUpiRequestModel
                // A response without mid falls back to a fixed literal; the other fields are
                // copied as they are, nulls included.
                intentRequestModel.mid = if (response.mid == null) "YOUR_MERCHANT_ID" else response.mid
                intentRequestModel.txnAmount = java.lang.String.valueOf(response.txnAmount)
                intentRequestModel.clientName = response.clientName
                intentRequestModel.clientCode = response.clientCode
                intentRequestModel.clientTxnId = response.clientTxnId
                intentRequestModel.sabpaisaTxnId = response.sabpaisaTxnId
                // spTxnId is filled from sabpaisaTxnId too, so both request fields carry the same
                // id.
                intentRequestModel.spTxnId = response.sabpaisaTxnId
                intentRequestModel.bankName = response.bankName
                intentRequestModel.udf1 = response.udf1
                intentRequestModel.udf2 = response.udf2
                intentRequestModel.udf3 = response.udf3
                intentRequestModel.udf4 = response.udf4
                intentRequestModel.udf5 = response.udf5
                intentRequestModel.udf6 = response.udf6
                intentRequestModel.udf7 = response.udf7
                intentRequestModel.udf8 = response.udf8
                intentRequestModel.udf9 = response.udf9
                intentRequestModel.udf10 = response.udf10
                // The base URL is epUrl with a trailing slash, and it is stored on
                // ImageClientHolder before getIntentRetrofit is called below.
                ImageClientHolder.intentBaseUrl = response.epUrl + "/"
                val requestSender = this.secondArg as PaymentRequestSender
                // This is the callback that receives the final outcome; the onError branch above
                // passes it null when the card request fails.
                val prepaidCallback = this.thirdArg as ApiCallback
                val retrofit = ImageClientHolder.getIntentRetrofit()
                // sendIntentRequest gets the filled model and an empty string; a null Retrofit
                // leaves intentCall null, and nothing is sent.
                val intentCall = retrofit?.create(PaymentApi::class.java)?.sendIntentRequest(intentRequestModel, "")
                val jsonRequest = gson.toJson(intentRequestModel)
                NetworkLogger.logRequest(intentCall, jsonRequest)
                // The request model, the waiting callback and kind 1 go to PaymentRequestCallback.
                intentCall?.enqueue(PaymentRequestCallback(intentRequestModel, prepaidCallback, 1))
            }
        }
    }
}
