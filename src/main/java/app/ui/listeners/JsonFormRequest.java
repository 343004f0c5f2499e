/*
 * Sends a JSON object with crno, title, body and projectId through StringRequest, declaring
 * application/json in getHeaders(). The mode 0 branch and the default branch of getBody() build
 * that same four-key object, so every mode yields the same bytes.
 */
package app.ui.listeners;

import app.network2.StringRequest;
import com.android.volley.Response;
import com.horcrux.svg.h1_2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFormRequest extends StringRequest {
    public final Object context;
    public final String crNumber;
    public final String title;
    public final String body;
    public final int mode;

    /**
     * The literal 1, url and both listeners pass straight to StringRequest; crNumber, title, body
     * and mode only feed getBody().
     */
    public JsonFormRequest(Object context, String url, Response.Listener errorCallback, Response.ErrorListener errorListener, String crNumber, String title, String body, int mode) {
        super(1, url, errorCallback, errorListener);
        this.context = context;
        this.crNumber = crNumber;
        this.title = title;
        this.body = body;
        this.mode = mode;
    }

    @Override
    public Map getHeaders() {
        // Declares the body as JSON to match the bytes built in getBody().
        return h1_2.q("Content-Type", "application/json");
    }

    @Override
    public byte[] getBody() {
        byte[] requestBody;
        switch (mode) {
            case 0:
                JSONObject jsonObject = new JSONObject();
                try {
                    // org.json removes a key put with a null value, so a null crNumber, title or
                    // body leaves that key out of the body.
                    jsonObject.put("crno", crNumber);
                    jsonObject.put("title", title);
                    jsonObject.put("body", body);
                    jsonObject.put("projectId", "PROJECT_ID_PLACEHOLDER");
                } catch (JSONException e) {
                    // A JSONException is only printed, and the object is still returned with
                    // whatever keys were put before it.
                    e.printStackTrace();
                }
                requestBody = jsonObject.toString().getBytes(); // Convert JSON object to byte array
                return requestBody;

            default:
                JSONObject jsonObject2= new JSONObject();
                try {
                    jsonObject2.put("crno", crNumber);
                    jsonObject2.put("title", title);
                    jsonObject2.put("body", body);
                    jsonObject2.put("projectId", "PROJECT_ID_PLACEHOLDER");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requestBody = jsonObject2.toString().getBytes(); // Convert JSON object to byte array
                return requestBody;
        }
    }
}
