/*
 * Volley JsonRequest typed as Object: the body is the JSON text of the given object, and the reply
 * is decoded with JSONTokener, so a JSONObject or a JSONArray reaches the listener. Listeners
 * therefore cast to the type they expect.
 */
package app.network2;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Request that posts (or gets, by method) a JSON object body and hands the parsed JSON reply (a
 * JSONObject, or a JSONArray where the server answers with a list) to the Response.Listener's
 * onResponse; failures go to the Response.ErrorListener. A null body sends no body.
 */
public class DiagnosisRequest extends JsonRequest<Object> {

    public DiagnosisRequest(int method, String url, JSONObject body,
                            Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
    }

    /** A GET whose reply is a JSON array (the SNOMED term searches). */
    public DiagnosisRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // Method 0 is Volley's Request.Method.GET, and with a null body nothing is sent.
        this(0, url, null, listener, errorListener);
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to PROTOCOL_CHARSET
            // (UTF-8) when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // nextValue reads only the first value. An empty reply throws JSONException and
            // becomes a ParseError, and a bare string or number is passed on as that type.
            return Response.success(new JSONTokener(json).nextValue(), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
