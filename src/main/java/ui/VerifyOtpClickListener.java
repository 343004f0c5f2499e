/*
 * Checks the OTP field before any network work. A bad entry marks the field with an error and
 * moves focus to it. Only a good entry shows the dialog and sends a POST to VERIFY_URL.
 */
package ui;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;

import app.dialog.ApiRequest;
import app.network.RetryPolicy;
import app.response.ResponseHandler;

/**
 * Continue on the OTP screen of "create ABHA address with mobile number": checks that a 6-digit
 * OTP was typed, shows the progress dialog and verifies it (app.dialog.ApiRequest type 4 builds the
 * body). The reply (callbacks2 ResponseHandler kind 16) lists the addresses already on the number;
 * a failure closes the dialog (callbacks2 CallbackDispatcher kind 18).
 */
public final class VerifyOtpClickListener implements View.OnClickListener {
    public static final String VERIFY_URL = "https://registry.example/hip/phr/registration/mobile/verify/otp";
    public final VerifyOtpWithMobileNO activity;

    public VerifyOtpClickListener(VerifyOtpWithMobileNO activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String otp = activity.otpInput.getText().toString().trim();
        // Only the trimmed length is tested: " 12345 " trims to five characters and is refused,
        // while any six characters pass.
        if (TextUtils.isEmpty(otp) || otp.length() != 6) {
            activity.otpInput.setError("Please enter the 6 digit OTP");
            activity.otpInput.requestFocus();
            return;
        }
        // The dialog is shown only after the check passes, so a refused entry leaves no dialog to
        // dismiss.
        activity.progressDialog.show();
        // The typed OTP is not passed in here. The request is built from the activity, and the two
        // callbacks hold the activity for the reply and for the failure.
        Request request = new ApiRequest(activity, Request.Method.POST, VERIFY_URL,
                new app.callbacks2.ResponseHandler(activity, 16), new app.callbacks2.CallbackDispatcher(activity, 18), 4);
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
