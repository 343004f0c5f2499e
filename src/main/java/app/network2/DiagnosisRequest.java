package app.network2;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Request that posts (or gets, by method) a JSON object body and hands the parsed JSONObject reply
 * to the Response.Listener's onResponse; failures go to the Response.ErrorListener. A null body
 * sends no body.
 */
public class DiagnosisRequest extends JsonObjectRequest {

    public DiagnosisRequest(int method, String url, JSONObject body,
                            Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
