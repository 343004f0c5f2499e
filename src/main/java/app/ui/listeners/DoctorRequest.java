/*
 * Builds the JSON body of a StringRequest in one of two shapes chosen by mode. Mode 0 sends crno,
 * title, body, projectId, a requestId from the DeskActivity's patient details and doctor; any
 * other mode sends an enquiry whose language comes from the ChatController. getHeaders() marks the
 * body as JSON.
 */
package app.ui.listeners;

import app.network2.StringRequest;
import com.android.volley.Response;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.horcrux.svg.h1_2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.ResultCallback;
import app.controller.ChatController;

public final class DoctorRequest extends StringRequest {
    /**
     * Must be a DeskActivity when mode is 0, because getBody() casts it to read the request id.
     */
    public final Object context;
    public final String crNumber;
    public final String title;
    public final String body;
    /**
     * For mode 0 this must be a String holding the doctor value; the cast in getBody() fails for
     * any other type.
     */
    public final Object target;
    /**
     * 0 selects the doctor-request body; every other value selects the enquiry body.
     */
    public final int mode;

   public DoctorRequest(Object context, String url,
                        Response.Listener errorCallback,
                        Response.ErrorListener errorListener,
                        String crNumber,
                        String title,
                        String body,
                        Object target, int mode) {
       super(1, url, errorCallback, errorListener);
       this.context = context;
       this.target = target;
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
                    jsonObject.put("crno", crNumber);
                    jsonObject.put("title", title);
                    jsonObject.put("body", body);
                    jsonObject.put("projectId", "PROJECT_ID_PLACEHOLDER");
                    jsonObject.put("requestId", ((DeskActivity) context).patientDetails.getRequestId());
                    jsonObject.put("doctor", ((String) target));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requestBody = jsonObject.toString().getBytes();
                return requestBody;

            default:
                // Other modes need context to be a ChatController and target a ResultCallback.
                JSONObject jsonBody = new JSONObject();
                // Both branches put the same keys; in the null branch message is null, and
                // org.json's put removes a key given a null value, so that body has no message
                // field.
                if (crNumber != null) {
                    // Case 1: cr_number is not null
                    try {
                        jsonBody.put("sender", title);
                        jsonBody.put("message", crNumber);
                        jsonBody.put("enquiry_type", body);
                        jsonBody.put("app_name", "APP_NAME_PLACEHOLDER");
                        // isEnglish chooses EN or HI here and also the language of the error text
                        // passed to onError.
                        jsonBody.put("language", ((ChatController) context).isEnglish ? "EN" : "HI");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ((ResultCallback) target).onError((((ChatController) context).isEnglish ? "Something went wrong! Please try again." : "कुछ गलत हो गया! कृपया पुन: प्रयास करें।"));
                    }
                } else {
                    // Case 2: cr_number is null
                    try {
                        jsonBody.put("sender", title);
                        jsonBody.put("message", crNumber);
                        jsonBody.put("enquiry_type", body);
                        jsonBody.put("app_name", "APP_NAME_PLACEHOLDER");
                        jsonBody.put("language", ((ChatController) context).isEnglish ? "EN" : "HI");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ((ResultCallback) target).onError((((ChatController) context).isEnglish ? "Something went wrong! Please try again." : "कुछ गलत हो गया! कृपया पुन: प्रयास करें।"));
                    }
                }
                // After a JSONException the partial object is still serialized and returned, so
                // the request goes out even though onError was already called.
                return jsonBody.toString().getBytes();
        }
    }
}
