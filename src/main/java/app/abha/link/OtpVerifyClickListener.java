/*
 * Guards and starts OTP verification when the link button is tapped. It validates the typed text,
 * relabels and shows the activity's existing progress dialog, builds a type 2 LinkOtpRequest and
 * passes it to the ResponseHandler singleton through setConfig. Success and failure are then left
 * to the two callback objects built here.
 */
package app.abha.link;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;

import app.network.RetryPolicy;
import app.response.ResponseHandler;

/**
 * The Link/Delink button of LinkOtpActivity: checks that a 6-digit OTP was typed, shows the
 * progress dialog and verifies the OTP (LinkOtpRequest type 2). The reply (callbacks2
 * ResponseHandler kind 11) keeps the transaction id and sends the link call; a failure closes the
 * dialog (callbacks2 CallbackDispatcher kind 11). linkWithAbha is the flag that labelled the
 * button.
 */
public final class OtpVerifyClickListener implements View.OnClickListener {
    public final LinkOtpActivity activity;
    public final Boolean linkWithAbha;

    public OtpVerifyClickListener(LinkOtpActivity activity, Boolean linkWithAbha) {
        this.activity = activity;
        this.linkWithAbha = linkWithAbha;
    }

    @Override
    public void onClick(View view) {
        String otp = activity.otpText.getText().toString().trim();
        // Length is counted after trimming, so " 123456" passes and "12345 " fails.
        if (TextUtils.isEmpty(otp) || otp.length() != 6) {
            activity.otpText.setError("Please enter the 6 digit OTP");
            activity.otpText.requestFocus();
            return;
        }
        // linkWithAbha is unboxed by this conditional, so it must not be null.
        activity.progressDialog.setMessage(linkWithAbha ? "Linking ABHA number..." : "Delinking ABHA number...");
        activity.progressDialog.show();
        Request request = new LinkOtpRequest(activity, otp, new app.callbacks2.ResponseHandler(activity, 11),
                new app.callbacks2.CallbackDispatcher(activity, 11), 2);
        // Uses the same 10000 that the ABHA sign-in submit listeners give to RetryPolicy.
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
