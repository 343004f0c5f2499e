/*
 * Retrofit callback that turns the reply to an encryption request into a single call on an
 * ApiCallback. A non-null body goes to onSuccess. A reply without a body is logged together with
 * the serialized request, and the message parsed from its error body is passed to onError. A
 * transport failure is logged, and its message is passed to onError along with the throwable.
 */
package app.checkout2;

import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse;
import com.sabpaisa.gateway.android.sdk.models.EncryptModel;
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiCallback;
import app.http.KotlinChecks;
import app.json.JsonSerializer;
import app.log.NetworkLogger;

public final class EncryptCallback implements Callback {

    /**
     * Selects one of three branches in each callback: 0, 1, or any other value.
     */
    public final int type;
    /**
     * Used only to serialize the request for the error log when a reply has no body.
     */
    public final EncryptModel encryptModel;
    /**
     * Receives exactly one onSuccess or onError for each Retrofit callback.
     */
    public final ApiCallback listener;

    public EncryptCallback(EncryptModel encryptModel, ApiCallback listener, int i) {
        this.type = i;
        this.encryptModel = encryptModel;
        this.listener = listener;
    }

    // All request types are handled the same way.
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        int i = this.type;
        ApiCallback apiCallback = this.listener;
        switch (i) {
            case 0:
                KotlinChecks.checkNotNullParameter(call, "call");
                NetworkLogger.logFailure(call, throwable);
                // The message is turned into text with String.valueOf, so a missing throwable or a
                // throwable without a message gives onError the string "null" rather than a null
                // reference.
                apiCallback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            case 1:
                KotlinChecks.checkNotNullParameter(call, "call");
                NetworkLogger.logFailure(call, throwable);
                apiCallback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            default:
                KotlinChecks.checkNotNullParameter(call, "call");
                NetworkLogger.logFailure(call, throwable);
                apiCallback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.type;
        EncryptModel model = this.encryptModel;
        ApiCallback apiCallback = this.listener;
        switch (i) {
            case 0:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                // Retrofit leaves body() null for an unsuccessful reply, and it can also be null
                // for a successful reply with no content; both cases end in the error branch
                // below.
                EncryptModelResponse encryptModelResponse = (EncryptModelResponse) response.body();
                if (encryptModelResponse != null) {
                    apiCallback.onSuccess(encryptModelResponse);
                }
                // body() returns the stored value, so this check is the exact opposite of the one
                // above and only one of the two branches runs.
                if (response.body() == null) {
                    // The request is serialized to JSON so that the log shows what was sent next
                    // to the failed reply.
                    String modelRequest = new JsonSerializer().serialize(model);
                    KotlinChecks.checkNotNullExpressionValue(modelRequest, "Gson().toJson(encryptModel)");
                    NetworkLogger.logErrorResponse(response, modelRequest);
                    // Try to read the error message from the error body; fall back to a generic message.
                    try {
                        JsonSerializer jsonSerializer = new JsonSerializer();
                        ResponseBody errorBody = response.errorBody();
                        // string() reads the whole error stream, and a response body can be
                        // consumed only once.
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        KotlinChecks.checkNotNull(errorJson);
                        // For example, a 400 reply whose error body parses to a CreditCardResponse
                        // with message M ends as onError(M, null), so the listener gets the
                        // server's text with no throwable.
                        Object parsed = jsonSerializer.parse(CreditCardResponse.class, errorJson);
                        KotlinChecks.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026                        )");
                        CreditCardResponse errorResponse = (CreditCardResponse) parsed;
                        String errorMessage = errorResponse.getErrorMessage();
                        apiCallback.onError(errorMessage, null);
                        return;
                    } catch (Exception e) {
                        apiCallback.onError("Something Went Wrong. Please Try Again.", null);
                        return;
                    }
                }
                return;
            case 1:
                // Type 1 repeats the type 0 steps one for one, so a change to one branch has to be
                // copied into the others to keep every request type consistent.
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                EncryptModelResponse encryptModelResponse2 = (EncryptModelResponse) response.body();
                if (encryptModelResponse2 != null) {
                    apiCallback.onSuccess(encryptModelResponse2);
                }
                if (response.body() == null) {
                    String modelRequest2 = new JsonSerializer().serialize(model);
                    KotlinChecks.checkNotNullExpressionValue(modelRequest2, "Gson().toJson(encryptModel)");
                    NetworkLogger.logErrorResponse(response, modelRequest2);
                    try {
                        JsonSerializer jsonSerializer2 = new JsonSerializer();
                        ResponseBody errorBody2 = response.errorBody();
                        String errorJson2 = errorBody2 != null ? errorBody2.string() : null;
                        KotlinChecks.checkNotNull(errorJson2);
                        Object parsed2 = jsonSerializer2.parse(CreditCardResponse.class, errorJson2);
                        KotlinChecks.checkNotNullExpressionValue(parsed2, "Gson().fromJson(\n       \u2026                        )");
                        CreditCardResponse errorResponse2 = (CreditCardResponse) parsed2;
                        String errorMessage2 = errorResponse2.getErrorMessage();
                        apiCallback.onError(errorMessage2, null);
                        return;
                    } catch (Exception e) {
                        apiCallback.onError("Something Went Wrong. Please Try Again.", null);
                        return;
                    }
                }
                return;
            default:
                // The default branch, taken for any type other than 0 and 1, follows the same
                // steps again.
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                EncryptModelResponse encryptModelResponse3 = (EncryptModelResponse) response.body();
                if (encryptModelResponse3 != null) {
                    apiCallback.onSuccess(encryptModelResponse3);
                }
                if (response.body() == null) {
                    String modelRequest3 = new JsonSerializer().serialize(model);
                    KotlinChecks.checkNotNullExpressionValue(modelRequest3, "Gson().toJson(encryptModel)");
                    NetworkLogger.logErrorResponse(response, modelRequest3);
                    try {
                        JsonSerializer jsonSerializer3 = new JsonSerializer();
                        ResponseBody errorBody3 = response.errorBody();
                        String errorJson3 = errorBody3 != null ? errorBody3.string() : null;
                        KotlinChecks.checkNotNull(errorJson3);
                        Object parsed3 = jsonSerializer3.parse(CreditCardResponse.class, errorJson3);
                        KotlinChecks.checkNotNullExpressionValue(parsed3, "Gson().fromJson(\n       \u2026                        )");
                        CreditCardResponse errorResponse3 = (CreditCardResponse) parsed3;
                        String errorMessage3 = errorResponse3.getErrorMessage();
                        apiCallback.onError(errorMessage3, null);
                        return;
                    } catch (Exception e) {
                        apiCallback.onError("Something Went Wrong. Please Try Again.", null);
                        return;
                    }
                }
                return;
        }
    }
}
