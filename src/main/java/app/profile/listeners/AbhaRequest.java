/*
 * One StringRequest class serves several ABHA calls, switching on type. target must match the
 * type: a ProfileActivity for 0 and 1, a VarificationActivity for 7, or the casts throw
 * ClassCastException. Every type declares a JSON content type, but only type 7 builds its own JSON
 * body.
 */
package app.profile.listeners;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.registration.VarificationActivity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;

/**
 * Requests of the ABHA profile screens, chosen by type:
 * <ul>
 * <li>0: the signed-in profile, GET with the session token (ProfileActivity.token) as X-Token.</li>
 * <li>1: sign-out, POST with the same token.</li>
 * <li>7: after the Aadhaar OTP, checks the mobile number typed on VarificationActivity and sends
 * it an OTP, POST {"txnId": value, "mobile": the number}.</li>
 * </ul>
 */
public final class AbhaRequest extends StringRequest {
    public final Object target;
    public final String value;
    public final int type;

    public AbhaRequest(Object target, String url, Response.Listener listener, Response.ErrorListener errorListener, int type) {
        this(target, url, listener, errorListener, null, type);
    }

    public AbhaRequest(Object target, String url, Response.Listener listener, Response.ErrorListener errorListener, String value, int type) {
        // Only type 0 is a GET; every other type, including any not listed, is a POST.
        super(type == 0 ? Request.Method.GET : Request.Method.POST, url, listener, errorListener);
        this.target = target;
        this.value = value;
        this.type = type;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // Volley asks for headers when it sends the request, so the token is read then and a token
        // set after enqueueing is still used.
        if (type == 0 || type == 1) {
            headers.put("X-Token", ((ProfileActivity) target).token);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (type != 7) {
            return super.getBody();
        }
        JSONObject body = new JSONObject();
        try {
            // If value is null, as the four-argument constructor leaves it, put removes txnId and
            // the body carries only mobile.
            body.put("txnId", value);
            // The number is read and trimmed when the body is built, so edits made after
            // enqueueing still count.
            body.put("mobile", ((VarificationActivity) target).mobileNumberEdit.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded as UTF-8 to match the charset named in getBodyContentType.
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
