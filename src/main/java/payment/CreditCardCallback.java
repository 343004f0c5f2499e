/*
 * Retrofit callback for card payment calls that hands a CreditCardResponse to an ApiCallback. The
 * variant chosen at construction picks one of three response handlings. Variants 1 and 2 also log
 * the serialized body. Variants 0 to 5 turn a missing body into the error message parsed from the
 * server's error JSON. Any other variant reports an empty message. Failures are handled the same
 * way for every variant, and the request object is used only to label error logs.
 */
package payment;

import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest;
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse;

import java.util.Objects;

import app.api.ApiCallback;

import app.json.JsonSerializer;

import app.log.NetworkLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreditCardCallback implements Callback<CreditCardResponse> {
    /**
     * Values 0 to 5 select explicit branches and anything else falls to default. Only onResponse
     * behaves differently between them.
     */
    public final int variant;
    /**
     * Never read for its fields; describeRequest turns it into a class name for log lines, and it
     * may be null.
     */
    public final CreditCardRequest creditCardRequest;
    public final ApiCallback listener;

    public CreditCardCallback(CreditCardRequest creditCardRequest, ApiCallback apiCallback, int variant) {
        this.variant = variant;
        this.creditCardRequest = creditCardRequest;
        this.listener = apiCallback;
    }

    /**
     * All seven branches log the failure and report the same message, so the variant has no effect
     * here.
     */
    @Override
    public void onFailure(Call<CreditCardResponse> call, Throwable t) {
        ApiCallback apiCallback;
        String message;
        int variant = this.variant;
        ApiCallback callback = this.listener;
        switch (variant) {
            case 0:
                NetworkLogger.logFailure(call, t);
                apiCallback = callback;
                // String.valueOf on the String-typed ternary yields the text "null" when the
                // throwable or its message is missing.
                message = String.valueOf(t != null ? t.getMessage() : null);
                break;
            case 1:
                NetworkLogger.logFailure(call, t);
                apiCallback = callback;
                message = String.valueOf(t != null ? t.getMessage() : null);
                break;
            case 2:
                NetworkLogger.logFailure(call, t);
                apiCallback = callback;
                message = String.valueOf(t != null ? t.getMessage() : null);
                break;
            case 3:
                NetworkLogger.logFailure(call, t);
                apiCallback = callback;
                message = String.valueOf(t != null ? t.getMessage() : null);
                break;
            case 4:
                NetworkLogger.logFailure(call, t);
                apiCallback = callback;
                message = String.valueOf(t != null ? t.getMessage() : null);
                break;
            case 5:
                NetworkLogger.logFailure(call, t);
                apiCallback = callback;
                message = String.valueOf(t != null ? t.getMessage() : null);
                break;
            default:
                NetworkLogger.logFailure(call, t);
                apiCallback = callback;
                message = String.valueOf(t != null ? t.getMessage() : null);
                break;
        }
        // The original throwable goes along with the message, unlike the response errors below,
        // which pass null.
        apiCallback.onError(message, t);
    }

    /**
     * A non-null body goes to onSuccess. A null body, which Retrofit gives for unsuccessful HTTP
     * statuses, goes to onError, so each response produces exactly one listener call. Branches 0,
     * 3, 4 and 5 are identical, and 1 and 2 add success logging.
     */
    @Override
    public void onResponse(Call<CreditCardResponse> call, Response<CreditCardResponse> response) {
        int variant = this.variant;
        CreditCardRequest request = this.creditCardRequest;
        ApiCallback apiCallback = this.listener;
        switch (variant) {
            case 0: {
                CreditCardResponse body = response.body();
                if (body != null) {
                    apiCallback.onSuccess(body);
                }
                // body() is read again instead of reusing the local, and a non-null body simply
                // skips this block to the return.
                if (response.body() == null) {
                    // Only the request's class name is logged, never its contents.
                    NetworkLogger.logError(response, describeRequest(request));
                    try {
                        JsonSerializer jsonSerializer = new JsonSerializer();
                        // OkHttp's string() reads the whole error stream and may throw
                        // IOException, which the catch below absorbs.
                        ResponseBody errorBody = response.errorBody();
                        String errorJson;
                        if (errorBody != null) {
                            errorJson = errorBody.string();
                        } else {
                            errorJson = null;
                        }
                        // A missing error body becomes a NullPointerException here, so it lands in
                        // the catch and the listener gets the generic message instead of a parsed
                        // one.
                        Objects.requireNonNull(errorJson);
                        // The error JSON is parsed with the same response type as a success, so
                        // the server's error text is expected in its error message field.
                        Object parsed = jsonSerializer.fromJson(CreditCardResponse.class, errorJson);
                        apiCallback.onError(((CreditCardResponse) parsed).getErrorMessage(), (Throwable) null);
                        // Returning here keeps the generic message below from following a parsed
                        // one.
                        return;
                    } catch (Exception e) {
                        // Any exception from reading, parsing or reading the error message lands
                        // here, including a parse result of null.
                        apiCallback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                    }
                }
                return;
            }
            case 1: {
                CreditCardResponse body = response.body();
                if (body != null) {
                    apiCallback.onSuccess(body);
                }
                // Serialization and logging run after onSuccess, and they also run for a null body
                // before the error handling below.
                String responseJson = new JsonSerializer().toJson(response.body());
                NetworkLogger.logResponse(call, responseJson);
                // Same error path as branch 0: log the request class, then parse the error body or
                // fall back to the generic text.
                if (response.body() == null) {
                    NetworkLogger.logError(response, describeRequest(request));
                    try {
                        JsonSerializer jsonSerializer = new JsonSerializer();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson;
                        if (errorBody != null) {
                            errorJson = errorBody.string();
                        } else {
                            errorJson = null;
                        }
                        Objects.requireNonNull(errorJson);
                        Object parsed = jsonSerializer.fromJson(CreditCardResponse.class, errorJson);
                        apiCallback.onError(((CreditCardResponse) parsed).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        apiCallback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                    }
                }
                return;
            }
            case 2: {
                CreditCardResponse body = response.body();
                if (body != null) {
                    apiCallback.onSuccess(body);
                }
                // Identical to branch 1, including logging the body before checking it for null.
                String responseJson = new JsonSerializer().toJson(response.body());
                NetworkLogger.logResponse(call, responseJson);
                if (response.body() == null) {
                    NetworkLogger.logError(response, describeRequest(request));
                    try {
                        JsonSerializer jsonSerializer = new JsonSerializer();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson;
                        if (errorBody != null) {
                            errorJson = errorBody.string();
                        } else {
                            errorJson = null;
                        }
                        Objects.requireNonNull(errorJson);
                        Object parsed = jsonSerializer.fromJson(CreditCardResponse.class, errorJson);
                        apiCallback.onError(((CreditCardResponse) parsed).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        apiCallback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                    }
                }
                return;
            }
            case 3: {
                // Branch 3 has no success logging and is otherwise the same as branch 0.
                CreditCardResponse body = response.body();
                if (body != null) {
                    apiCallback.onSuccess(body);
                }
                if (response.body() == null) {
                    NetworkLogger.logError(response, describeRequest(request));
                    try {
                        JsonSerializer jsonSerializer = new JsonSerializer();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson;
                        if (errorBody != null) {
                            errorJson = errorBody.string();
                        } else {
                            errorJson = null;
                        }
                        Objects.requireNonNull(errorJson);
                        Object parsed = jsonSerializer.fromJson(CreditCardResponse.class, errorJson);
                        apiCallback.onError(((CreditCardResponse) parsed).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        apiCallback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                    }
                }
                return;
            }
            case 4: {
                // Same as branches 0 and 3.
                CreditCardResponse body = response.body();
                if (body != null) {
                    apiCallback.onSuccess(body);
                }
                if (response.body() == null) {
                    NetworkLogger.logError(response, describeRequest(request));
                    try {
                        JsonSerializer jsonSerializer = new JsonSerializer();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson;
                        if (errorBody != null) {
                            errorJson = errorBody.string();
                        } else {
                            errorJson = null;
                        }
                        Objects.requireNonNull(errorJson);
                        Object parsed = jsonSerializer.fromJson(CreditCardResponse.class, errorJson);
                        apiCallback.onError(((CreditCardResponse) parsed).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        apiCallback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                    }
                }
                return;
            }
            case 5: {
                // Same as branches 0, 3 and 4.
                CreditCardResponse body = response.body();
                if (body != null) {
                    apiCallback.onSuccess(body);
                }
                if (response.body() == null) {
                    NetworkLogger.logError(response, describeRequest(request));
                    try {
                        JsonSerializer jsonSerializer = new JsonSerializer();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson;
                        if (errorBody != null) {
                            errorJson = errorBody.string();
                        } else {
                            errorJson = null;
                        }
                        Objects.requireNonNull(errorJson);
                        Object parsed = jsonSerializer.fromJson(CreditCardResponse.class, errorJson);
                        apiCallback.onError(((CreditCardResponse) parsed).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        apiCallback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                    }
                }
                return;
            }
            // Unlisted variants never read the error body; they log the request class and report
            // an empty message with no throwable.
            default: {
                CreditCardResponse body = response.body();
                if (body != null) {
                    apiCallback.onSuccess(body);
                }
                if (response.body() == null) {
                    NetworkLogger.logError(response, describeRequest(request));
                    apiCallback.onError("", (Throwable) null);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Returns the simple runtime class name, such as "CreditCardRequest" for that class. A null
     * request gives the literal "null", so the log call never receives a null label.
     */
    private static String describeRequest(CreditCardRequest request) {
        return request != null ? request.getClass().getSimpleName() : "null";
    }
}
