/*
 * Declares the payment gateway's HTTP endpoints for Retrofit, which builds each request from the
 * annotations. Most POSTs send a JSON body; authenticate sends a multipart form, the checkout
 * start a URL-encoded form and the pay-mode lookup a query map. Each method returns a Retrofit
 * Call that runs only when executed or enqueued, so callers choose between synchronous and
 * asynchronous use. Paths are relative and resolve against the base URL of whichever Retrofit
 * instance creates the service, so calling a path its host does not serve fails only at request
 * time.
 */
package app.api;

import com.sabpaisa.gateway.android.sdk.models.CardBrands;
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest;
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse;
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest;
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse;
import com.sabpaisa.gateway.android.sdk.models.EncryptModel;
import com.sabpaisa.gateway.android.sdk.models.EventApiModelRequestModel;
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel;
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel;
import com.sabpaisa.gateway.android.sdk.models.MerchantInitResponse;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusModel;
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody;
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdResponseBody;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The payment gateway's endpoints, one Retrofit service for every host (each caller builds the
 * Retrofit of its host: checkout, encryption, BIN, intent UPI, VPA validation, EMI). The callers
 * that hold the encryption, status and event calls as Call<Object> read the parsed body through
 * their callbacks.
 */
public interface PaymentApi {

    /** Encrypts the fields of the model with its key and IV. */
    @POST("encrypt")
    Call<Object> k(@Body EncryptModel model);

    /** Decrypts the fields of the model with its key and IV. */
    @POST("decrypt")
    Call<Object> d(@Body EncryptModel model);

    /** Asks for the status of a transaction (encrypted query). */
    @POST("transaction/status")
    Call<Object> s(@Body PaymentStatusModel model);

    /** Reports a payment event (cancel, timeout) and gets back the merchant URL. */
    @POST("event")
    Call<Object> l(@Body EventApiModelRequestModel model);

    /**
     * The three submit methods share CreditCardRequest and CreditCardResponse and differ only in
     * their path.
     */
    @POST("payment/submit")
    Call<CreditCardResponse> submitPayment(@Body CreditCardRequest request);

    @POST("payment/card")
    Call<CreditCardResponse> submitCardPayment(@Body CreditCardRequest request);

    @POST("payment/qr")
    Call<CreditCardResponse> creditCardPayment(@Body CreditCardRequest request);

    @GET("cardtypes")
    Call<CardBrands> getCardTypes();

    @POST("bininfo")
    Call<DebitCreditCardInfoResponse> getCardBinInfo(@Body DebitCreditCardInfoRequest request);

    /**
     * Each part is its own RequestBody, so callers must wrap mobile and password, with a media
     * type, before calling.
     */
    @Multipart
    @POST("authenticate")
    Call<MerchantInitResponse> authenticate(@Part("mobile") RequestBody mobile, @Part("password") RequestBody password);

    /**
     * The token goes verbatim into the Authorization header, so any scheme prefix must already be
     * in the string; sendIntentRequest sends it the same way.
     */
    @POST("intent/create")
    Call<IntentUPIResponseModel> createIntentUpi(@Body IntentUpiRequestModel request, @Header("Authorization") String token);

    @POST("intent/send")
    Call<IntentUPIResponseModel> sendIntentRequest(@Body IntentUpiRequestModel request, @Header("Authorization") String token);

    /**
     * The UPI id travels inside the JSON body, and the reply parses into the matching response
     * model.
     */
    @POST("vpa/validate")
    Call<VpaValidationUPiIdResponseBody> validateVpa(@Body VpaValidationUPiIdRequestBody request);

    /** Starts a checkout with the merchant's encrypted request. */
    @FormUrlEncoded
    @POST("checkout/init")
    Call<Object> postEncryptedData(@Field("encData") String encData, @Field("clientCode") String clientCode);

    /**
     * Each map entry becomes one query parameter, so the caller's map alone decides the query
     * string.
     */
    @GET("checkout/paymodes")
    Call<PaymentDetailsModel> getPayModeDetails(@QueryMap Map<String, String> params);
}
