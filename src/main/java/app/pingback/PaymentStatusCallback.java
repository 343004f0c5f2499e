/*
 * One class serves several unrelated callback roles, chosen by `kind` and by which interface
 * method is called. `target` and `extra` are untyped and are cast per role. For Retrofit
 * responses, kind 0 handles the redirect step: it asks for pay mode details and chains a kind 1
 * callback. Kind 1 then opens either the UPI intent flow or the checkout screen. Kind 2 and any
 * other kind forward a VPA validation or payment status result to an `ApiCallback`. For
 * `onComplete`, kind 0 retries a failed `PingbackQueue` send with growing delays, and any other
 * kind retypes a media list before passing it on to a wrapped handler.
 */
package app.pingback;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Toast;

import app.checkout.UpiIntentFragment;

import com.giphy.sdk.analytics.models.Session;
import com.giphy.sdk.analytics.models.enums.EventType;
import com.giphy.sdk.analytics.network.response.PingbackResponse;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.network.response.ListMediaResponse;
import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity;
import com.sabpaisa.gateway.android.sdk.activity.RedirectingActivity;
import com.sabpaisa.gateway.android.sdk.activity.WebViewActivity;
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping;
import com.sabpaisa.gateway.android.sdk.models.DonationData;
import com.sabpaisa.gateway.android.sdk.models.FeeList;
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel;
import com.sabpaisa.gateway.android.sdk.models.PayMode;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusModel;
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusResponseModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody;
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdResponseBody;

import app.json.JsonSerializer;

import app.api.PaymentApi;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.compat.InteropUtilsKt;

import payment.PaymentRequestSender;

import app.http.KotlinChecks;

import imageloader.ImageClientHolder;

import app.payment.PaymentUtils;

import app.checkout2.BankRedirectCallback;

import app.log.NetworkLogger;

import app.api.ApiCallback;

import mediautil.MediaUtils;

import requests.CompletionHandler;

import tracking.LogLevel;
import tracking.Pingbacks;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class PaymentStatusCallback<T> implements CompletionHandler, Callback<T> {
    /**
     * Selects the branch in every callback method; the same value means different roles in
     * `onResponse`/`onFailure` and in `onComplete`.
     */
    public final int kind;
    /**
     * Main object for the role: a `RedirectingActivity`, a request body used for error logging, a
     * `PingbackQueue`, or the wrapped `CompletionHandler`, depending on `kind` and method.
     */
    public final Object target;
    /**
     * Second object for the role: the base query map, an `ApiCallback`, the pingback `Session` to
     * retry, or the `EventType` stamped onto media.
     */
    public final Object extra;

    /**
     * Builds the kind 1 role, which the kind 0 response branch chains with the same map and
     * activity so the follow-up call keeps the `sec_key`/`sec_iv` and `txn` values.
     */
    public PaymentStatusCallback(
            HashMap<String, String> baseQuery,
            RedirectingActivity context
    ) {
        this.kind = 1;
        this.extra = baseQuery;
        this.target = context;
    }

    @Override
    public void onResponse(
            Call call,
            Response response
    ) {
        switch (this.kind) {
            case 0:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                // Kind 0 here expects `target` to be the activity and `extra` the base query map;
                // with kind 0 in `onComplete` the same fields hold a `PingbackQueue` and a
                // `Session` instead.
                RedirectingActivity context = (RedirectingActivity) this.target;
                HashMap<String, String> baseQuery = (HashMap<String, String>) this.extra;
                context.getClass();
                KotlinChecks.checkNotNullParameter(baseQuery, "baseQuery");
                // `K` must be set from `txn` before the success branch, because it is sent there
                // as `clienttxnId`.
                context.K = (String) baseQuery.get("txn");
                Integer code = response.code();
                // Any status other than 200 is treated as a page to show: the error body text is
                // read and handed to `WebViewActivity` as its URL extra, and this activity then
                // finishes.
                if (code == null || code != 200) {
                    String errorValue = null;
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        Reader reader = errorBody.charStream();
                        if (reader != null) {
                            errorValue = InteropUtilsKt.readAll(reader);
                        }
                    }
                    KotlinChecks.checkNotNull(errorValue);
                    Intent webviewIntet = new Intent(context, WebViewActivity.class);
                    webviewIntet.putExtra("web_view_url", errorValue);
                    context.startActivity(webviewIntet);
                    context.finish();
                } else {
                    // Without a default Retrofit instance `service` stays null, so no pay mode
                    // call is made and nothing further is enqueued; only the log lines still run.
                    Retrofit instance = ImageClientHolder.getDefaultRetrofit();
                    PaymentApi service = null;
                    if (instance != null) {
                        service = instance.create(PaymentApi.class);
                    }

                    // Only non-null values are added, so a missing client code or transaction id
                    // leaves that key out of the request entirely.
                    HashMap<String, String> params = new HashMap<String, String>();
                    String str1 = context.J;
                    if (str1 != null) params.put("clientCode", str1);

                    String str2 = context.K;
                    if (str2 != null) params.put("clienttxnId", str2);


                    Call data = service != null ? service.getPayModeDetails(params) : null;

                    NetworkLogger.log("get Pay Mode Details Calling API........" + context.J + "    " + context.K);
                    NetworkLogger.logRequest(data, "");

                    // The follow-up response comes back to a new kind 1 callback, which carries on
                    // the flow with the same activity and query map.
                    if (data != null) data.enqueue(new PaymentStatusCallback(baseQuery, context));
                }
                return;
            case 1:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                KotlinChecks.checkNotNullExpressionValue(new JsonSerializer().toJson(response.body()), "Gson().toJson(response.body())");
                // Kind 1 reads the body as `PaymentDetailsModel`; a null body skips the key setup
                // and falls into the checkout branch below.
                PaymentDetailsModel clientDetails = (PaymentDetailsModel) response.body();
                // The AES key and IV come from the base query map, not from the response, so the
                // model carries them to later requests.
                if (clientDetails != null) clientDetails.setAes_api_key((String) ((Map) this.extra).get("sec_key"));
                if (clientDetails != null) clientDetails.setAes_api_iv((String) ((Map) this.extra).get("sec_iv"));

                RedirectingActivity context2 = ((RedirectingActivity) this.target);
                // Clears the shared UPI response and cache before either branch, so nothing left
                // over from an earlier payment is reused.
                UpiIntentFragment.Companion.setUpiResponse(null);
                UpiIntentFragment.Companion.setCache(new HashMap<>());
                ArrayList<DonationData> donationList;
                // Only an empty, non-null donation list takes the UPI intent path; a null list or
                // a null model opens the checkout screen instead.
                if (clientDetails != null && (donationList = clientDetails.getDonationList()) != null && donationList.isEmpty()) {
                    // No donations: go straight to the UPI intent flow of pay mode 15
                    clientDetails.setDonationAmount(0.0F);
                    ArrayList<ActiveMapping> activeMapping = clientDetails.getActiveMapping();
                    KotlinChecks.checkNotNull(activeMapping);
                    ActiveMapping upiMapping = null;
                    // The first mapping whose pay mode id is 15 is taken; mappings or pay modes
                    // that are null are skipped.
                    for (ActiveMapping mapping : activeMapping) {
                        if (mapping == null) continue;
                        PayMode paymode = mapping.getPaymode();
                        if (paymode == null) continue;
                        Integer paymodeId = paymode.getPaymodeId();
                        if (paymodeId != null && paymodeId == 15) {
                            upiMapping = mapping;
                            break;
                        }
                    }
                    ArrayList<FeeList> feeList = upiMapping != null ? upiMapping.getFeeList() : null;
                    KotlinChecks.checkNotNull(feeList);
                    // Last fee slab whose range contains the requested amount
                    FeeList matchedFee = null;
                    for (FeeList fee : feeList) {
                        Double requestAmount = clientDetails.getRequestAmount();
                        KotlinChecks.checkNotNull(requestAmount);
                        // A slab matches when floor <= amount <= ceiling, and later matches
                        // overwrite earlier ones. With amount 500 and slabs [0, 1000] then [100,
                        // 600], the second slab is used.
                        if (requestAmount >= fee.getSlabFloor()) {
                            Double requestAmountCheck = clientDetails.getRequestAmount();
                            KotlinChecks.checkNotNull(requestAmountCheck);
                            if (requestAmountCheck <= fee.getSlabCeiling()) matchedFee = fee;
                        }
                    }
                    // With no slab for the amount no fee is added, as in CreditCardRequestFactory:
                    // the request amount is sent as it is.
                    Object amount = clientDetails.getRequestAmount();
                    // With a slab, the total comes from `PaymentUtils.computeTotalAmount`;
                    // otherwise `String.valueOf` of the Double is sent, so a request amount of 500
                    // becomes "500.0".
                    if (matchedFee != null) amount = PaymentUtils.computeTotalAmount(matchedFee, clientDetails, upiMapping);
                    NetworkLogger.log("Amount = " + amount);
                    PaymentRequestSender controller = context2.b;
                    if (controller != null) {
                        // The request is sent only when the activity's `b` controller exists;
                        // without it no UPI request is made, yet the timer below is still
                        // cancelled.
                        controller.requestUpiIntent(new IntentUpiRequestModel(clientDetails.getClientTxnid(), String.valueOf(amount),
                                clientDetails.getPayerName(), clientDetails.getPayerEmail(), clientDetails.getPayerMobNumber(), null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null), new BankRedirectCallback(0, clientDetails, context2), clientDetails, upiMapping);
                    }
                } else {
                    // The model, even when null, is passed to the checkout screen with donation
                    // amount and selection reset, and the result returns under request code 901.
                    Intent checkoutIntent = new Intent(context2, CheckoutPaymentInformationActivity.class);
                    if (clientDetails != null) clientDetails.setDonationAmount(0.0F);
                    if (clientDetails != null) clientDetails.setDonationSelectedIndex(new ArrayList<>());
                    checkoutIntent.putExtra("client_details", clientDetails);
                    context2.startActivityForResult(checkoutIntent, 901);
                }
                // Runs after both branches, so the activity's `L` timer stops as soon as the
                // details response is handled.
                CountDownTimer timer = context2.L;
                if (timer != null) timer.cancel();
                return;
            case 2:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                // A non-null body goes to `onSuccess`. A null body logs the response together with
                // the JSON of the VPA request held in `target`, then calls `onError` with an empty
                // message and no throwable.
                VpaValidationUPiIdResponseBody body = (VpaValidationUPiIdResponseBody) response.body();
                if(body != null) ((ApiCallback) this.extra).onSuccess(body);
                if (response.body() == null) {
                    String creditCardRequest = new JsonSerializer().toJson((VpaValidationUPiIdRequestBody)this.target);
                    KotlinChecks.checkNotNullExpressionValue(creditCardRequest, "Gson().toJson(creditCardRequest)");
                    NetworkLogger.logErrorResponse(response, creditCardRequest);
                    ((ApiCallback) this.extra).onError("", null);
                }
                return;
            default:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                // Every kind above 2 takes this payment status branch, which mirrors kind 2 with
                // `PaymentStatusModel` as the logged request.
                PaymentStatusResponseModel body1 = (PaymentStatusResponseModel) response.body();
                if (body1 != null) ((ApiCallback) this.extra).onSuccess(body1);
                if (response.body() == null) {
                    String creditCardRequest = new JsonSerializer().toJson((PaymentStatusModel) this.target);
                    KotlinChecks.checkNotNullExpressionValue(creditCardRequest, "Gson().toJson(creditCardRequest)");
                    NetworkLogger.logErrorResponse(response, creditCardRequest);
                    ((ApiCallback) this.extra).onError("", null);
                }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(t, "t");
                RedirectingActivity ctContext = (RedirectingActivity) this.target;

                // The failure message is shown as a long toast, where a null message shows as
                // "null", and then the activity finishes.
                Toast.makeText(ctContext, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();

                t.getMessage();

                ctContext.finish();
                return;
            case 1:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(t, "t");
                RedirectingActivity context = (RedirectingActivity) this.target;
                String clientTransactionId = context.I;
                t.getMessage();
                // After `A` is called on the activity, a response model with "FAILED" among its
                // fields goes to the static `N` listener when one is set, and then the activity
                // finishes.
                context.A(context, t);

                TransactionResponsesModel response = new TransactionResponsesModel("", "", "", "", "", "", "", "", "", "", "", "FAILED", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                if (RedirectingActivity.N != null) {
                    RedirectingActivity.N.onPaymentFail(response);
                }
                context.finish();

                return;
            case 2:
                KotlinChecks.checkNotNullParameter(call, "call");
                // Logs the failed call. The message is passed through `String.valueOf`, so a null
                // throwable or a null message reaches `onError` as the text "null".
                NetworkLogger.logFailure(call, t);
                ((ApiCallback)this.extra).onError(String.valueOf(t != null ? t.getMessage() : null), t);
                return;
            default:
                KotlinChecks.checkNotNullParameter(call, "call");
                // Unlike kind 2, the message is passed as null and only the throwable carries the
                // cause.
                NetworkLogger.logFailure(call, t);
                ((ApiCallback)this.extra).onError(null, t);
        }
    }

    @Override
    public void onComplete(Object obj, Throwable th) {
        switch (this.kind) {
            case 0:
                PingbackResponse response = (PingbackResponse) obj;
                // A non-null throwable means the pingback send failed, so the session is put back
                // at the tail of the shared queue for a later flush.
                if (th != null) {
                    LogLevel level = Pingbacks.logLevel;
                    LinkedList linkedList = ((PingbackQueue) this.target).queue;
                    Session session = (Session) this.extra;
                    linkedList.addLast(session);

                    // Caps the queue at 10 entries by removing from the tail, where the re-queued
                    // session was just added.
                    while (((PingbackQueue) this.target).queue.size() > 10) {
                        level = Pingbacks.logLevel;
                        ((PingbackQueue) this.target).queue.removeLast();
                    }

                    // A pending flush is cancelled without interrupting, so only the one scheduled
                    // below remains.
                    Future scheduledFuture = ((PingbackQueue) this.target).flushFuture;
                    if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
                        Future future = ((PingbackQueue) this.target).flushFuture;
                        KotlinChecks.checkNotNull(future);
                        future.cancel(false);
                    }

                    if (((PingbackQueue) this.target).failureCount < 3L) {
                        // Retry later; the delay grows with the failure count
                        long delay = 5000L * (long) Math.pow(3.0, ((PingbackQueue) this.target).failureCount);
                        ++((PingbackQueue) this.target).failureCount;
                        ((PingbackQueue) this.target).flushFuture = ((PingbackQueue) this.target).executor.schedule(((PingbackQueue) this.target).flushTask, delay, TimeUnit.MILLISECONDS);
                        return;
                    } else {
                        PingbackQueue pingbackQueue = (PingbackQueue) this.target;
                        ++pingbackQueue.failureCount;
                        return;
                    }
                } else {
                    // A successful send resets the failure count, so the next failure starts again
                    // at the shortest delay.
                    PingbackQueue pingbackQueue = (PingbackQueue) this.target;
                    pingbackQueue.failureCount = 0;
                    LogLevel level = Pingbacks.logLevel;
                    return;
                }
            default:
                // For any other kind, `extra` is an `EventType` and `target` a
                // `CompletionHandler`; a null response or data list skips the retyping.
                ListMediaResponse response1 = (ListMediaResponse) obj;
                if (response1 != null) {
                    List<Media> data = response1.getData();
                    if (data != null) {
                        for (Media media : data) {
                            if (KotlinChecks.areEqual(MediaUtils.isEmoji(media), Boolean.TRUE)) {
                                media.setType(MediaType.emoji);
                            } else {
                                Map<String, String> userDictionary = media.getUserDictionary();
                                // An absent dictionary gives null. An absent or non-"true" `itk`
                                // value parses to false, so only a case-insensitive "true" marks
                                // the media as text.
                                Boolean itk = userDictionary == null ? null : Boolean.parseBoolean((String) userDictionary.get("itk"));
                                if (KotlinChecks.areEqual(itk, Boolean.TRUE)) {
                                    media.setType(MediaType.text);
                                } else if (media.isSticker()) {
                                    media.setType(MediaType.sticker);
                                }
                            }

                            // Each media gets a dictionary, created if missing, so the `etk` tag
                            // can always be stored.
                            HashMap<String, String> userDictionary = media.getUserDictionary();
                            if (userDictionary == null) userDictionary = new HashMap();
                            media.setUserDictionary(userDictionary);

                            // The ordinal is stored as text, so an event type with ordinal 2 is
                            // tagged "2". Afterwards the wrapped handler gets the same object and
                            // error, also when the response was null or the call failed.
                            EventType eventType = (EventType) this.extra;
                            if (eventType != null && userDictionary != null)
                                userDictionary.put("etk", String.valueOf(eventType.ordinal()));
                        }
                    }
                }

                ((CompletionHandler) this.target).onComplete(obj, th);
        }
    }

    /**
     * General constructor for every role; see `target` and `extra` for what each kind expects.
     */
    public PaymentStatusCallback(int kind, Object string, Object action) {
        this.kind = kind;
        this.target = string;
        this.extra = action;
    }
}
