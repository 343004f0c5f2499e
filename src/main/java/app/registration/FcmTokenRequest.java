/*
 * Builds a request to one fixed URL whose body is the caller's JSON object. The object is turned
 * into bytes only when Volley asks for it, and replies and errors go to the two listeners passed
 * in.
 */
package app.registration;

import com.android.volley.Response;

import app.data.ApiUrls;
import app.network2.StringRequest;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Saves the doctor's FCM token on the server (TOKEN_URL), sent as a JSON body with the user's
 * ids, name, mobile number and unit.
 */
public final class FcmTokenRequest extends StringRequest {
    /**
     * Stored as given, not copied, so edits made to the object before the request is sent still
     * reach the body.
     */
    public final JSONObject body;

    /**
     * method is the Volley method code; the dashboard posts (1).
     */
    public FcmTokenRequest(JSONObject body, Response.Listener listener, Response.ErrorListener errorListener, int method) {
        super(method, ApiUrls.TOKEN_URL, listener, errorListener);
        this.body = body;
    }

    @Override
    public final String getBodyContentType() {
        // Must stay in step with getBody, which always encodes as UTF-8.
        return "application/json; charset=utf-8";
    }

    @Override
    public final byte[] getBody() {
        // Serialized again on every call, so each attempt sends the object's current contents.
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
