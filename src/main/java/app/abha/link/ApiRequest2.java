/*
 * Sends a POST whose two string values go either into a JSON body or, for type 6, into form
 * parameters. getBodyContentType, getParams and getBody all have to switch on the same type. Type
 * 6 takes the superclass's content type and body, so its values travel only through getParams.
 * Types 0, 1 and 2 build JSON in getBody and leave getParams to the superclass.
 */
package app.abha.link;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;

/**
 * A POST that carries two values, chosen by type:
 * <ul>
 * <li>0: OTP for linking an ABHA number, JSON {"abhaNumber": first, "authMethod": second}.</li>
 * <li>1: OTP for signing in with an ABHA address, JSON {"phrAddress": first, "authMethod": second}.</li>
 * <li>2: OTP for creating an ABHA address from an ABHA number, JSON {"abhaNumber": first,
 * "authMethod": second}.</li>
 * <li>6: the payment gateway's RSA key, form access_code=first, order_id=second.</li>
 * </ul>
 * The auth method is "MOBILE_OTP" or "AADHAAR_OTP", as the ABHA screens choose it.
 */
public final class ApiRequest2 extends StringRequest {
    public final Object target;
    public final String first;
    public final String second;
    public final int type;

    public ApiRequest2(Object target, String url, Response.Listener listener, Response.ErrorListener errorListener, String first, String second, int type) {
        // The method is POST for every type, and the URL is used exactly as the caller gives it.
        super(Request.Method.POST, url, listener, errorListener);
        this.target = target;
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public String getBodyContentType() {
        if (type == 6) {
            return super.getBodyContentType();
        }
        return "application/json; charset=utf-8";
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // first and second are put in as given; with type 6, a null first or second becomes a null
        // map value.
        if (type == 6) {
            Map<String, String> params = new HashMap<>();
            params.put("access_code", first);
            params.put("order_id", second);
            return params;
        }
        return super.getParams();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        JSONObject body = new JSONObject();
        try {
            // Types 0 and 2 produce the same body. For example, first "12345678901234" with second
            // "MOBILE_OTP" gives {"abhaNumber":"12345678901234","authMethod":"MOBILE_OTP"}.
            switch (type) {
                case 0:
                case 2:
                    body.put("abhaNumber", first);
                    body.put("authMethod", second);
                    break;
                case 1:
                    body.put("phrAddress", first);
                    body.put("authMethod", second);
                    break;
                // Type 6 and any unknown code return the superclass's body.
                default:
                    return super.getBody();
            }
        } catch (JSONException e) {
            // A failed put is only printed; a null first or second leaves its key out, because
            // JSONObject.put with null removes the mapping.
            e.printStackTrace();
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
