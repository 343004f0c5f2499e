/*
 * Wraps the two OTP calls of the link screen in one POST request. The URL and body depend on type,
 * while the header and the content type are the same for both. The intent extras are read when
 * getHeaders and getBody are called, not when the request is built. So the "token" extra, and for
 * verification the "txnId" extra, must still be on the activity's intent when the request is sent.
 */
package app.abha.link;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;

/**
 * The OTP calls of LinkOtpActivity (linking or delinking an ABHA number), signed with the profile's
 * "token" extra. Type 1 sends the OTP again for the session value ({"txnId": value}); the reply
 * carries the new transaction id. Type 2 verifies the typed OTP ({"txnId": the "txnId" extra,
 * "otp": value}); the reply carries the transaction id of the link call that follows.
 */
public final class LinkOtpRequest extends StringRequest {
    public static final String RESEND_OTP_URL = "https://hip.portal.example/hip/phr/login/abhano/resend/otp";
    public static final String VERIFY_OTP_URL = "https://hip.portal.example/hip/phr/login/abhano/verify";
    public final LinkOtpActivity activity;
    public final String value;
    public final int type;

    public LinkOtpRequest(LinkOtpActivity activity, String value, Response.Listener listener, Response.ErrorListener errorListener, int type) {
        // Type 1 goes to the resend URL; every other type, not only 2, goes to verification.
        super(Request.Method.POST, type == 1 ? RESEND_OTP_URL : VERIFY_OTP_URL, listener, errorListener);
        this.activity = activity;
        this.value = value;
        this.type = type;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // A missing "token" extra gives a null header value, because getStringExtra returns null.
        headers.put("X-Token", activity.getIntent().getStringExtra("token"));
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        JSONObject body = new JSONObject();
        try {
            if (type == 1) {
                // For a resend, value is the transaction id: value "t1" gives {"txnId":"t1"}.
                body.put("txnId", value);
            } else {
                // For verification, the id comes from the intent and value is the OTP: extra "t1"
                // with value "123456" gives {"txnId":"t1","otp":"123456"}. A missing extra leaves
                // the txnId key out, because put with null removes it.
                body.put("txnId", activity.getIntent().getStringExtra("txnId"));
                body.put("otp", value);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the object built so far is still sent.
            e.printStackTrace();
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
