/*
 * Staged ApiCallback whose stage number picks how a reply is read and which request follows, so
 * one class drives the whole checkout exchange. startPayment begins at stage 2: its reply becomes
 * a status request answered at stage 1, whose data goes through PaymentRequestSender.c to stage 0,
 * where the final status ends the screen. submitPaymentRequest begins at stage 5: its reply
 * becomes an event request answered at stage 4, whose merchant URL reaches
 * EncryptedResponseHandler and then stage 3. Each new callback receives the same two activities
 * and payment details, so the whole chain shares them.
 */
package app.checkout2

import android.content.Intent
import app.api.PaymentApi
import app.api.ApiCallback
import app.log.NetworkLogger
import app.payment.PaymentUtils
import payment.CardInfoCallback
import payment.PaymentRequestSender
import app.pingback.PaymentStatusCallback
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse
import com.sabpaisa.gateway.android.sdk.models.EventApiModelRequestModel
import com.sabpaisa.gateway.android.sdk.models.EventApiModelResponseModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusModel
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusResponseModel
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.network.NetworkLogInterceptor as ApiInterceptor
import imageloader.ImageClientHolder
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal class PaymentCallback : ApiCallback {
    val paymentActivity: PaymentActivity
    val hostActivity: PaymentActivity
    val paymentDetails: PaymentDetailsModel?
    val stage : Int
    /**
     * The three constructors differ only in parameter order, and Kotlin picks one by argument
     * types. For example, (data, this, activity, 5) sets paymentDetails to data, paymentActivity
     * to this and hostActivity to activity.
     */
    constructor(
        paymentDetails: PaymentDetailsModel?,
        paymentActivity: PaymentActivity,
        hostActivity: PaymentActivity,
        stage: Int
    ) {
        this.stage = stage
        this.paymentDetails = paymentDetails
        this.paymentActivity = paymentActivity
        this.hostActivity = hostActivity
    }

    constructor(
        paymentActivity: PaymentActivity,
        paymentDetails: PaymentDetailsModel?,
        hostActivity: PaymentActivity,
        stage: Int
    ) {
        this.stage = stage
        this.paymentActivity = paymentActivity
        this.paymentDetails = paymentDetails
        this.hostActivity = hostActivity
    }

    constructor(
        paymentActivity: PaymentActivity,
        hostActivity: PaymentActivity,
        paymentDetails: PaymentDetailsModel?,
        stage: Int
    ) {
        this.stage = stage
        this.paymentActivity = paymentActivity
        this.hostActivity = hostActivity
        this.paymentDetails = paymentDetails
    }

    /**
     * Called from onSuccess for stages 0, 2, 3 and any stage above 4, but never for 1 or 4. Each
     * branch reads the reply's value and either ends the screen or starts the next request.
     */
    fun handleResponse(response: EncryptModelResponse) {
        when (stage) {
            0 -> {
                val encValue: String? = response.value
                if (encValue != null) {
                    paymentActivity.waitingDialog?.dismiss()
                    paymentActivity.waitingDialog = null
                    // Turns a query-style value into a JSON object: a=1&b=2 becomes
                    // {"a":"1","b":"2"}, so Gson fills the fields of TransactionResponsesModel
                    // from string values.
                    val data = "{\"" +
                            encValue.replace("=", "\":\"")
                                .replace("&", "\",\"") + "\"}"
                    val paymentResponse: TransactionResponsesModel = Gson()
                        .fromJson(data, TransactionResponsesModel::class.java)
                    val resultIntent = Intent()
                    resultIntent.putExtra("TransactionResponsesModel", paymentResponse)
                    // The match is case-sensitive. SUCCESS and CHALLAN_GENERATED go to
                    // returnResult with 902. INITIATED sets 902 and finishes with no result
                    // screen. Any other status, including null, goes to showPaymentResult.
                    when (paymentResponse.status) {
                        "SUCCESS" -> paymentActivity.returnResult(
                            hostActivity,
                            902,
                            resultIntent,
                            paymentResponse
                        )
                        "CHALLAN_GENERATED" -> paymentActivity.returnResult(
                            hostActivity,
                            902,
                            resultIntent,
                            paymentResponse
                        )
                        "INITIATED" -> {
                            hostActivity.setResult(902, resultIntent)
                            hostActivity.finish()
                        }
                        "NOT COMPLETED" -> {
                            // an incomplete payment leaves the screen as it is
                        }
                        else -> paymentActivity.showPaymentResult(
                            hostActivity,
                            paymentDetails,
                            paymentResponse
                        )
                    }
                }
            }
            2 -> {
                val encValue: String? = response.value
                if (encValue != null) {
                    if (paymentActivity.viewModel != null) {
                        // paymentDetails must be non-null here. The status model pairs its client
                        // code with the received value.
                        val model = PaymentStatusModel(
                            paymentDetails!!.clientCode.toString(),
                            encValue
                        )
                        val callback: PaymentCallback = PaymentCallback(
                            paymentActivity,
                            paymentDetails,
                            hostActivity,
                            1
                        )
                        // The status Retrofit is built once with lenient Gson and kept in
                        // ImageClientHolder.statusRetrofitCache, so later status requests reuse
                        // it.
                        if (ImageClientHolder.statusRetrofitCache == null) {
                            val gsonBuilder = GsonBuilder()
                            gsonBuilder.setLenient()
                            val gson = gsonBuilder.create()
                            ImageClientHolder.statusBuilder = Retrofit.Builder()
                                .baseUrl(ImageClientHolder.statusBaseUrl)
                                .addConverterFactory(GsonConverterFactory.create(gson))
                            val builder = OkHttpClient.Builder()
                            builder.addNetworkInterceptor(ApiInterceptor())
                            val cachelessBuilder = builder.cache(null)
                            val unit = TimeUnit.SECONDS
                            // the client built here is not used; the shared client is attached below
                            cachelessBuilder.connectTimeout(10L, unit).writeTimeout(20L, unit)
                                .readTimeout(30L, unit).build()
                            val client = ImageClientHolder.createTrustedClient()
                            ImageClientHolder.statusBuilder?.client(client)
                            ImageClientHolder.statusRetrofitCache = ImageClientHolder.statusBuilder?.build()
                        }
                        val call: Call<Any?>? = ImageClientHolder.statusRetrofitCache
                            ?.create(PaymentApi::class.java)?.s(model)
                        NetworkLogger.z(call, Gson().toJson(model))
                        // PaymentStatusCallback is given 3 and the stage-1 callback, whose
                        // onSuccess casts its data to PaymentStatusResponseModel.
                        call?.enqueue(PaymentStatusCallback(3, model, callback))
                    }
                }
            }

            3 -> {
                val encryptedUrl: String? = response.value
                // The result may be null. Calling equals on a null status returns false, so that
                // case goes to showPaymentResult with null, which without the result screen
                // finishes with 903 and no extra.
                val parsedDetails : TransactionResponsesModel? = PaymentUtils.parseTransactionResponse(encryptedUrl)
                when {
                    parsedDetails?.status.equals("Success", ignoreCase = true) -> {
                        if (parsedDetails != null) {
                            val intent = Intent();
                            intent.putExtra("TransactionResponsesModel", parsedDetails);
                            paymentActivity.returnResult(hostActivity, 902, intent, parsedDetails)
                        }
                    }
                    else -> paymentActivity.showPaymentResult(
                        hostActivity,
                        paymentDetails,
                        parsedDetails
                    )
                }
            }

            else -> {
                // Reached for stage 5, the stage that submitPaymentRequest uses. The value goes
                // out as an event request through the default Retrofit, enqueued in a
                // CardInfoCallback built with 3 that wraps the stage-4 callback.
                val encValue: String? = response.value
                if (encValue != null && paymentActivity.viewModel != null) {
                    val eventModel = EventApiModelRequestModel(encValue)
                    val callback: PaymentCallback = PaymentCallback(
                        paymentActivity,
                        paymentDetails,
                        hostActivity,
                        4
                    )
                    val call: Call<Any?>? = ImageClientHolder.getDefaultRetrofit()
                        ?.create(PaymentApi::class.java)?.l(eventModel)
                    call?.enqueue(CardInfoCallback(callback, 3))
                }
            }
        }
    }

     /**
      * Stages 1 and 2 ignore the error. Stage 3 may show both a toast for the throwable and a
      * dialog for a non-empty message, then always removes the processing dialog. Stage 4 and any
      * stage above it set result 903 and finish the host.
      */
     override fun onError(errorMessage: String?, failure: Throwable?) {
        when (stage) {
            0 -> TODO("Not yet implemented")
            1 ->{
            }
            2 ->{}
            3 -> {
                when {
                    failure != null -> hostActivity.showError(hostActivity, failure)
                }
                when {
                    errorMessage != null && errorMessage.length > 0 -> hostActivity.showMessageDialog(errorMessage)
                }
                hostActivity.dismissProcessing()
            }
            4 -> {
                hostActivity.setResult(903)
                hostActivity.finish()
            }
           else -> {
               hostActivity.setResult(903)
               hostActivity.finish()
           }
        }
    }

    /**
     * Each stage casts data to the type it expects, so any other type throws ClassCastException.
     * Stages 0, 2, 3 and above 4 expect EncryptModelResponse, stage 1 expects
     * PaymentStatusResponseModel and stage 4 expects EventApiModelResponseModel.
     */
    override fun onSuccess(data: Any?) {
        when (stage) {
            0 -> handleResponse(data as EncryptModelResponse)
            1 -> {
                val statusResponse : PaymentStatusResponseModel = data as PaymentStatusResponseModel
                if (paymentActivity.viewModel != null) {
                    // The key and IV must be present in paymentDetails, or the !! throws.
                    // statusResponseData goes to PaymentRequestSender.c, and its result comes back
                    // through the stage-0 callback.
                    PaymentRequestSender.c(
                        paymentActivity,
                        paymentDetails?.aes_api_key!!,
                        paymentDetails?.aes_api_iv!!,
                        statusResponse.statusResponseData,
                        PaymentCallback(paymentActivity, hostActivity, paymentDetails,0)
                    )
                }
            }
            2 -> handleResponse(data as EncryptModelResponse)
            3 -> handleResponse(data as EncryptModelResponse)
            4 -> {
                val eventResponse: EventApiModelResponseModel = data as EventApiModelResponseModel
                // The processing dialog is removed first. Then the merchant URL is handed on with
                // the encData= marker, the key and IV, and an EncryptedResponseHandler that
                // continues at stage 3.
                paymentActivity.dismissProcessing()
                PaymentUtils.parseResponseUrl(eventResponse.merchantUrl,
                    "encData=",
                    paymentDetails?.aes_api_key,
                    paymentDetails?.aes_api_iv,
                        EncryptedResponseHandler(paymentActivity, hostActivity, paymentDetails)
                )
            }

           else -> handleResponse(data as EncryptModelResponse)
        }
    }

}
