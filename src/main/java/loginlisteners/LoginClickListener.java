/*
 * Validates the mobile number and posts it as JSON to the OTP-init endpoint, with no headers
 * beyond the content type. A rejected number marks the field with an error and focuses it, and
 * neither the dialog nor the request is started.
 */
package loginlisteners;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.ResponseHandler;

/**
 * Login on the mobile sign-in screen (usable once the consent box is ticked): checks the 10-digit
 * number and asks for an OTP on it. The reply (dispatch3 CallbackDispatcher kind 11) opens the OTP
 * screen; a failure closes the dialog (ui4 ResponseHandler kind 12).
 */
public final class LoginClickListener implements View.OnClickListener {
    public static final String INIT_OTP_URL = "https://hip.portal.example/hip/phr/login/mobile/init/otp";
    public final LoginWithMobile activity;

    public LoginClickListener(LoginWithMobile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only outer spaces are trimmed: "12345 67890" stays 11 characters and is rejected, while
        // " 1234567890 " passes as 10.
        final String mobile = activity.phoneEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || mobile.length() != 10) {
            activity.phoneEditText.setError("Please enter a valid 10 digit mobile number");
            activity.phoneEditText.requestFocus();
            return;
        }
        activity.progressDialog.show();
        // Success and failure go to handlers in different packages, each tagged with its own kind.
        Request request = new StringRequest(Request.Method.POST, INIT_OTP_URL,
                new app.dispatch3.CallbackDispatcher(activity, 11), new app.ui4.ResponseHandler(activity, 12)) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                JSONObject body = new JSONObject();
                try {
                    // mobile is captured at click time, so later edits to the field do not change
                    // this request's body.
                    body.put("mobile", mobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        // Same retry value and dispatch path as the other sign-in requests.
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
