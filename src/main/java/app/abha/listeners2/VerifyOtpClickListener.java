/*
 * Sends the OTP verification request from the verification screen when the bound view is clicked,
 * showing a progress dialog that stays up after the request is handed off.
 */
package app.abha.listeners2;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.ProgressDialog;
import android.view.View;

import com.norrodor.sovary.qrscanner.registration.VarificationActivity;

import app.dialog.ApiRequest;
import app.dispatch3.CallbackDispatcher;
import app.handler.ResponseHandler;

public final class VerifyOtpClickListener implements View.OnClickListener {

    public final VarificationActivity activity;

    public VerifyOtpClickListener(VarificationActivity verificationActivity) {
        this.activity = verificationActivity;
    }

    @Override
    public void onClick(View view) {
        VarificationActivity activity = this.activity;
        // Each click creates a fresh dialog and stores it on the activity; no input check runs
        // before the request is sent.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading.....");
        activity.progressDialog.show();
        com.facebook.imageutils.c_2.A(activity.getApplicationContext());
        Request request=new ApiRequest(activity, 1, "https://health-api.example/hip/abdm/v1/registration/aadhaarone/verifyOTP", new handlers.ResponseHandler(activity, 15),
                new CallbackDispatcher(activity,  14),
                3);

        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
