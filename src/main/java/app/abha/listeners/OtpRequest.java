/*
 * Builds the POST request for the OTP screen. The constructor fixes the URL from loginMethod and
 * type, and getBody fills in the JSON when Volley sends the request.
 */
package app.abha.listeners;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;

/**
 * The OTP calls of the sign-in OTP screen. The path follows the screen's loginMethod
 * ("ABHA_ADDRESS", "ABHA_NUMBER", otherwise mobile). Type 2 sends the OTP again for the session
 * value ({"txnId": value}); the reply carries the new transaction id. Type 3 verifies the typed OTP
 * ({"txnId": the "txnId" extra, "authMethod": the "authMethod" extra, "otp": value}); the reply
 * lists the ABHA addresses the user can sign in with.
 */
public final class OtpRequest extends StringRequest {
    public static final String LOGIN_URL = "https://hip.portal.example/hip/phr/login/";
    public final LoginOtpActivity activity;
    public final String value;
    public final int type;

    public OtpRequest(LoginOtpActivity activity, String value, Response.Listener listener, Response.ErrorListener errorListener, int type) {
        // The path is read from activity.loginMethod during construction, so it must already be
        // set. Example: "ABHA_NUMBER" with type 3 gives LOGIN_URL + "abhano/verify". Any type
        // other than 2 goes to the verify path.
        super(Request.Method.POST, LOGIN_URL + pathFor(activity.loginMethod) + (type == 2 ? "/resend/otp" : "/verify"), listener, errorListener);
        this.activity = activity;
        this.value = value;
        this.type = type;
    }

    static String pathFor(String loginMethod) {
        if ("ABHA_ADDRESS".equals(loginMethod)) {
            return "phrAddress";
        }
        if ("ABHA_NUMBER".equals(loginMethod)) {
            return "abhano";
        }
        // A null or unrecognised method, including one never set, falls through to the mobile
        // path.
        return "mobile";
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        JSONObject body = new JSONObject();
        try {
            if (type == 2) {
                body.put("txnId", value);
            } else {
                // The transaction id and auth method come from the screen's intent extras, not
                // from value. org.json drops a key whose value is null, so a missing extra leaves
                // its key out.
                body.put("txnId", activity.getIntent().getStringExtra("txnId"));
                body.put("authMethod", activity.getIntent().getStringExtra("authMethod"));
                body.put("otp", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
