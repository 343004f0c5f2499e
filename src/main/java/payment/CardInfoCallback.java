/*
 * Retrofit callback that hands one of several response types to an ApiCallback. The variant fixed
 * at construction decides, in both onFailure and onResponse, the expected body type, whether
 * NetworkLogger records the exchange, and what the listener hears when the body is missing.
 */
package payment;

import com.sabpaisa.gateway.android.sdk.models.CardBrands;
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse;
import com.sabpaisa.gateway.android.sdk.models.EventApiModelResponseModel;
import com.sabpaisa.gateway.android.sdk.models.MerchantInitResponse;

import app.api.ApiCallback;

import app.json.JsonSerializer;

import app.log.NetworkLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback typed by the caller's call; each onResponse branch casts the body to the type its variant expects, so a
 * variant paired with a different call throws ClassCastException.
 */
public final class CardInfoCallback<T> implements Callback<T> {
    /**
     * Expected values are 0, 1 and 2, and any other value takes the default branches.
     */
    public final int variant;
    public final ApiCallback listener;

    public CardInfoCallback(ApiCallback apiCallback, int variant) {
        this.variant = variant;
        this.listener = apiCallback;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ApiCallback apiCallback;
        String message;
        int variant = this.variant;
        ApiCallback callback = this.listener;
        switch (variant) {
            case 0:
                NetworkLogger.logFailure(call, t);
                apiCallback = callback;
                // The ternary has type String, so String.valueOf turns a null throwable or null
                // message into the text "null".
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
                message = String.valueOf(t.getMessage());
                break;
            // The default branch skips logging and reports a null message with the throwable.
            default:
                callback.onError((String) null, t);
                return;
        }
        apiCallback.onError(message, t);
    }

    /**
     * Retrofit leaves body() null for unsuccessful HTTP responses, so the null checks below are
     * the error path. For variants 1 and 2, the listener is told exactly once per response.
     */
    @Override
    public void onResponse(Call call, Response response) {
        int variant = this.variant;
        ApiCallback apiCallback = this.listener;
        switch (variant) {
            case 0: {
                CardBrands brands = (CardBrands) response.body();
                // Variant 0 ignores a missing body, so the listener receives no call at all.
                if (brands != null) {
                    apiCallback.onSuccess(brands);
                    return;
                }
                return;
            }
            case 1: {
                DebitCreditCardInfoResponse info = (DebitCreditCardInfoResponse) response.body();
                if (info != null) {
                    apiCallback.onSuccess(info);
                }
                // Reached after onSuccess too, but then the body is non-null and the method just
                // returns.
                if (response.body() == null) {
                    apiCallback.onError("The given card details are not valid.", (Throwable) null);
                    return;
                }
                return;
            }
            case 2: {
                MerchantInitResponse merchantInit = (MerchantInitResponse) response.body();
                if (merchantInit != null) {
                    apiCallback.onSuccess(merchantInit);
                }
                // Variant 2 reports an empty message rather than the text used by variant 1.
                if (response.body() == null) {
                    apiCallback.onError("", (Throwable) null);
                    return;
                }
                // Logging happens only after a successful body has already been passed to
                // onSuccess.
                String json = new JsonSerializer().toJson(response.body());
                NetworkLogger.logResponse(call, json);
                return;
            }
            // Any unrecognised variant treats the body as an event model and, like variant 0,
            // stays silent when it is null.
            default: {
                EventApiModelResponseModel model = (EventApiModelResponseModel) response.body();
                if (model != null) {
                    apiCallback.onSuccess(model);
                    return;
                }
                return;
            }
        }
    }
}
