/*
 * Sends the first step of mobile registration. After checking the number, it builds an anonymous
 * StringRequest whose JSON body is {"mobile": number} and hands it to the shared ResponseHandler.
 */
package app.abha.ui;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.ResponseHandler;
import app.util.ErrorHandler;

/**
 * Continue on "create ABHA address with mobile number": checks the 10-digit number, shows the
 * progress dialog and asks for an OTP on it. The reply (app.response.ResponseHandler kind 6) opens
 * the OTP screen with the number and the transaction id.
 */
public final class MobileInitOtpClickListener implements View.OnClickListener {
    public static final String INIT_OTP_URL = "https://registry.example/hip/phr/registration/mobile/init/otp";
    public final CreateAbhaWithMobileNoLogin activity;

    public MobileInitOtpClickListener(CreateAbhaWithMobileNoLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The number is final so the anonymous request's getBody can capture it; the body is built
        // when the request is sent.
        final String mobile = activity.mobileEdit.getText().toString().trim();
        // Only the trimmed length is checked, not that every character is a digit. An entry of 9
        // or 11 characters sets the field error and stops here.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 10) {
            activity.mobileEdit.setError("Please enter a valid 10 digit mobile number");
            activity.mobileEdit.requestFocus();
            return;
        }
        activity.progressDialog.show();
        // ResponseHandler receives the number as well as kind 6, so it can pass the number on. The
        // error lambda closes the progress dialog before ErrorHandler reports the error.
        Request request = new StringRequest(Request.Method.POST, INIT_OTP_URL, new ResponseHandler(activity, mobile, 6), error -> {
            activity.progressDialog.dismiss();
            ErrorHandler.handleError(activity, error);
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("mobile", mobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
