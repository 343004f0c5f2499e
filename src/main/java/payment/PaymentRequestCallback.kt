/*
 * Retrofit calls onResponse for every HTTP reply it receives and onFailure only when no reply
 * arrives or it cannot be converted. This callback maps both paths onto the ApiCallback's two
 * outcomes and logs each one through NetworkLogger.
 */
package payment

import app.api.ApiCallback
import app.json.JsonSerializer
import app.log.NetworkLogger
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the intent UPI service: the deep links go to [listener]; a missing body or a failure
 * is reported as an error. Kind 1 also logs the links received.
 */
class PaymentRequestCallback(
    private val request: IntentUpiRequestModel,
    private val listener: ApiCallback,
    private val kind: Int
) : Callback<IntentUPIResponseModel> {

    override fun onResponse(call: Call<IntentUPIResponseModel>, response: Response<IntentUPIResponseModel>) {
        // Retrofit leaves body null for a status outside 200–299, so HTTP error replies take the
        // else branch.
        val body = response.body()
        if (body != null) {
            if (kind == 1) {
                NetworkLogger.logResponse(call, JsonSerializer().toJson(body))
            }
            listener.onSuccess(body)
        } else {
            // With no body to log, the request that was sent is logged in its place.
            NetworkLogger.logError(response, JsonSerializer().toJson(request))
            listener.onError("Something Went Wrong. Please Try Again.", null)
        }
    }

    override fun onFailure(call: Call<IntentUPIResponseModel>, t: Throwable) {
        NetworkLogger.logFailure(call, t)
        // When the throwable has no message, Kotlin's toString on the null gives the text "null",
        // and that is what the listener receives.
        listener.onError(t.message.toString(), t)
    }
}
