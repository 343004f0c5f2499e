/*
 * Builds every part of one Volley request from a single type code. The constructor picks the HTTP
 * method and the URL through static helpers before the superclass sees them, and getHeaders,
 * getBodyContentType, getParams and getBody each switch on the same type. The type therefore has
 * to mean the same thing in all of these switches. value is the only payload, and type decides
 * whether it goes into a header, the query string, a form field or the JSON body.
 */
package app.abha.link;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;

/**
 * One request class shared by several screens: the caller gives the URL, the two callbacks, one
 * value (a token, an id, a number or a JSON body) and a type, and the type decides how that value
 * travels.
 * <ul>
 * <li>1: ABHA profile link, POST {"transactionId": value} with the screen's "token" extra.</li>
 * <li>4, 5: ABHA card PDF and profile QR code, GET with the ABHA token (value) as X-Token.</li>
 * <li>6: Aadhaar OTP request, POST {"aadhaar": value}.</li>
 * <li>13: provider of a scanned counter QR, POST {"hipId": value}.</li>
 * <li>15: patient details of a CR number for the health ID form, GET url?crNo=value.</li>
 * <li>19: push token of the device, POST form fcmToken=value.</li>
 * <li>20, 22: the value is the JSON body (feedback, Galbera transaction).</li>
 * <li>21: appointment reschedule, POST of the appointment object as JSON.</li>
 * <li>29: drug search, GET url?searchText=value (the caller has URL-encoded it).</li>
 * </ul>
 */
public final class ApiRequest extends StringRequest {
    public final Object target;
    public final Object value;
    public final int type;

    public ApiRequest(Object target, String url, Response.Listener listener, Response.ErrorListener errorListener, Object value, int type) {
        // The fields are not yet assigned while the super call runs, so the method and URL are
        // computed from the constructor's own arguments.
        super(methodFor(type), urlFor(url, value, type), listener, errorListener);
        this.target = target;
        this.value = value;
        this.type = type;
    }

    /**
     * Types 4, 5, 15 and 29 are GET; every other code, unknown ones included, falls through to
     * POST.
     */
    static int methodFor(int type) {
        switch (type) {
            case 4:
            case 5:
            case 15:
            case 29:
                return Request.Method.GET;
            default:
                return Request.Method.POST;
        }
    }

    /**
     * Only types 15 and 29 append a query, and value is concatenated as it is given: for example,
     * type 15 with value 12345 gives url?crNo=12345.
     */
    static String urlFor(String url, Object value, int type) {
        switch (type) {
            case 15:
                return url + "?crNo=" + value;
            case 29:
                return url + "?searchText=" + value;
            default:
                return url;
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        switch (type) {
            case 1:
                // Type 1 requires target to be an Activity, because the cast throws
                // ClassCastException otherwise; getStringExtra returns null when the extra is
                // absent.
                headers.put("X-Token", ((Activity) target).getIntent().getStringExtra("token"));
                break;
            case 4:
            case 5:
                // String.valueOf turns a null value into the text "null" instead of throwing.
                headers.put("X-Token", String.valueOf(value));
                break;
            default:
                break;
        }
        // Every other type adds no headers of its own, and the map is rebuilt on each call.
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // Type 19 keeps the superclass's content type, to go with the form fields that getParams
        // supplies; every other type declares JSON.
        if (type == 19) {
            return super.getBodyContentType();
        }
        return "application/json; charset=utf-8";
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Only type 19 supplies params; the others defer to the superclass.
        if (type == 19) {
            Map<String, String> params = new HashMap<>();
            params.put("fcmToken", String.valueOf(value));
            return params;
        }
        return super.getParams();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Only cases 1, 6 and 13 fill this object and break to the shared return at the end; every
        // other case returns its own bytes from inside the switch. A null value leaves its key
        // out, because JSONObject.put with null removes the mapping.
        JSONObject body = new JSONObject();
        try {
            switch (type) {
                case 1:
                    body.put("transactionId", value);
                    break;
                case 6:
                    body.put("aadhaar", value);
                    break;
                case 13:
                    body.put("hipId", value);
                    break;
                case 19:
                    return super.getBody();
                case 20:
                case 22:
                    // Types 20 and 22 send the text of value unchanged, so value has to be
                    // already-built JSON text.
                    return String.valueOf(value).getBytes(StandardCharsets.UTF_8);
                case 21:
                    // Gson writes value's fields by name: an object with fields id 7 and slot "am"
                    // becomes {"id":7,"slot":"am"}. A new Gson is built on every call.
                    return new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
                default:
                    return super.getBody();
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the body then holds whatever fields were added
            // before it.
            e.printStackTrace();
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
