/*
 * Builds the JSON POST of the sign-in lookups and the OTP request from up to two strings. The
 * caller supplies the URL, the content type is always JSON, and only getBody depends on type.
 * Headers and params are not overridden, so those stay as the superclass sets them.
 */
package app.abha.listeners;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;

/**
 * The JSON POSTs of the ABHA sign-in screens, chosen by type:
 * <ul>
 * <li>0: OTP for signing in with an ABHA number, {"abhaNumber": first, "authMethod": second}.</li>
 * <li>1: look-up of an ABHA address before sign-in, {"phrAddress": first}.</li>
 * <li>2: look-up of an ABHA number before sign-in, {"abhaNumber": first, "yearOfBirth": second}.</li>
 * </ul>
 * The look-ups answer with the account's auth methods, from which the OTP request is chosen.
 */
public final class AbhaSearchRequest extends StringRequest {
    public final String first;
    public final String second;
    public final int type;

    public AbhaSearchRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String first, String second, int type) {
        super(Request.Method.POST, url, listener, errorListener);
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        JSONObject body = new JSONObject();
        try {
            switch (type) {
                case 0:
                    body.put("abhaNumber", first);
                    body.put("authMethod", second);
                    break;
                // Type 1 never reads second, so callers may pass null there, as the address screen
                // does.
                case 1:
                    body.put("phrAddress", first);
                    break;
                // Every type other than 0 and 1 builds the number-and-year body: first
                // "12345678901234" with second "y" gives
                // {"abhaNumber":"12345678901234","yearOfBirth":"y"}.
                default:
                    body.put("abhaNumber", first);
                    body.put("yearOfBirth", second);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null value leaves its key out, because JSONObject.put with null removes the mapping; a
        // JSONException is only printed.
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
