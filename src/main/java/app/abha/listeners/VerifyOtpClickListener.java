/*
 * Handles the sign-in click. It reads and checks the OTP field, then builds an OtpRequest of type
 * 3 with one response handler for success and one for failure. The request is then passed to the
 * shared ResponseHandler instance.
 */
package app.abha.listeners;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;

import app.network.RetryPolicy;
import app.response.ResponseHandler;

/**
 * Sign-in button of LoginOtpActivity: checks that a 6-digit OTP was typed, records the login
 * method the OTP belongs to, shows the progress dialog and verifies the OTP (OtpRequest type 3).
 * The reply (screens ResponseHandler kind 10) lists the ABHA addresses to choose from; a failure
 * closes the dialog (handlers ResponseHandler kind 11).
 */
public final class VerifyOtpClickListener implements View.OnClickListener {
    public final LoginOtpActivity activity;
    public final String loginMethod;

    public VerifyOtpClickListener(LoginOtpActivity activity, String loginMethod) {
        this.activity = activity;
        this.loginMethod = loginMethod;
    }

    @Override
    public void onClick(View view) {
        String otp = activity.otpText.getText().toString().trim();
        // Surrounding spaces are trimmed first. An empty entry, or one of 5 or 7 characters, sets
        // an error on the field and sends nothing.
        if (TextUtils.isEmpty(otp) || otp.length() != 6) {
            activity.otpText.setError("Please enter the 6 digit OTP");
            activity.otpText.requestFocus();
            return;
        }
        // This must come before the request is built, because OtpRequest picks its URL path from
        // activity.loginMethod in its constructor.
        activity.loginMethod = loginMethod;
        activity.progressDialog.show();
        Request request = new OtpRequest(activity, otp, new app.screens.ResponseHandler(activity, 10),
                new handlers.ResponseHandler(activity, 11), 3);
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
