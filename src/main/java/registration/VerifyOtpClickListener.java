/*
 * Checks the typed OTP before any network work, then shows the dialog and hands a POST to the
 * ResponseHandler instance. The reply and error handlers are both given the activity and kind 18.
 * An invalid entry leaves the dialog hidden and sends nothing.
 */
package registration;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;

import app.dialog.ApiRequest;
import app.network.RetryPolicy;
import app.response.ResponseHandler;

/**
 * Continue on the OTP screen of "create ABHA address with ABHA number": checks that a 6-digit OTP
 * was typed, shows the progress dialog and verifies it (app.dialog.ApiRequest type 5 builds the
 * body). The reply (handlers ResponseHandler kind 18) opens the address list or chooser; a failure
 * closes the dialog (callbacks2 ResponseHandler kind 18).
 */
public final class VerifyOtpClickListener implements View.OnClickListener {
    public static final String VERIFY_URL = "https://health-gateway.example/hip/phr/registration/abhano/verify/otp";
    public final VerifyOtpWithAbhaNumberActivity activity;

    public VerifyOtpClickListener(VerifyOtpWithAbhaNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String otp = activity.otpInput.getText().toString().trim();
        // The text is trimmed first, so " 123456 " passes as six characters. An empty or
        // five-character entry gets the error and focus instead.
        if (TextUtils.isEmpty(otp) || otp.length() != 6) {
            activity.otpInput.setError("Please enter the 6 digit OTP");
            activity.otpInput.requestFocus();
            return;
        }
        activity.progressDialog.show();
        Request request = new ApiRequest(activity, Request.Method.POST, VERIFY_URL,
                new handlers.ResponseHandler(activity, 18), new app.callbacks2.ResponseHandler(activity, 18), 5);
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
