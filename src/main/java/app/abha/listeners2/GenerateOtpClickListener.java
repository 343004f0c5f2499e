/*
 * Sends the Aadhaar number typed on CreateAbhaActivity to the generate-OTP endpoint, with a
 * progress dialog on screen while the request is handed off.
 */
package app.abha.listeners2;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

import app.abha.link.ApiRequest;
import app.handler.ResponseHandler;

public final class GenerateOtpClickListener implements View.OnClickListener {

    public final CreateAbhaActivity activity;

    public GenerateOtpClickListener(CreateAbhaActivity createAbhaActivity) {
        this.activity = createAbhaActivity;
    }

    @Override
    public void onClick(View view) {
        CreateAbhaActivity activity = this.activity;
        // The dialog is shown before the input is checked, so the empty-input path below has to
        // dismiss it again.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading.....");
        activity.progressDialog.show();
        String obj = activity.aadhaarEdit.getText().toString();
        // Only emptiness is checked; any non-empty text, whatever its length or characters, is
        // sent as typed.
        if (!TextUtils.isEmpty(obj)) {
            com.facebook.imageutils.c_2.A(activity.getApplicationContext());
            Request request=new ApiRequest(activity, "https://health-api.example/hip/abdm/v1/" + "registration/aadhaarone/generateOtp", new app.callbacks3.ResponseHandler(activity, 16),
                    new app.screens.ResponseHandler(activity,14),
                    obj,
                    6);
            request.setRetryPolicy(new RetryPolicy(10000));
            ResponseHandler.getInstance(activity).setConfig(request);
            // Returning keeps the progress dialog open after the request is handed off.
            return;
        }
        activity.progressDialog.dismiss();
        activity.aadhaarEdit.setError("Please Enter a Aadhar Number");
    }
}
