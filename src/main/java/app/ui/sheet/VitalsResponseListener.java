/*
 * Handles both outcomes of the vitals save: onResponse takes a reply and onErrorResponse a
 * failure, and each starts with endProgress. A reply with success "1" shows its message briefly
 * and closes patient_vitals. Any other reply, or a body that is not JSON, leaves the screen open
 * with a long toast.
 */
package app.ui.sheet;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.Nurse.patient_vitals;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ErrorHandler;

/**
 * The two sides of the vitals save (VitalsRequest): kind 0 the reply, kind 1 the error. Both
 * hide the progress and let the screen take touches again.
 */
public final class VitalsResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final patient_vitals activity;
    public final int kind;

    public VitalsResponseListener(patient_vitals activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Hides the progress view and clears window flag 16. Calling it again changes nothing more.
     */
    public void endProgress() {
        activity.progressView.setVisibility(View.GONE);
        activity.getWindow().clearFlags(16);
    }

    @Override
    public void onResponse(String response) {
        endProgress();
        // The body arrives decoded as ISO-8859-1; its bytes are read again as UTF-8.
        String text = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        try {
            JSONObject object = new JSONObject(text);
            // optString falls back to the raw body when there is no message key. A missing success
            // key reads as empty, so such a reply counts as a failure.
            String message = object.optString("message", text);
            if (object.optString("success").equalsIgnoreCase("1")) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A body that is not JSON is shown whole.
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        endProgress();
        // showError picks a dialog or a toast depending on whether the activity is still running.
        ErrorHandler.showError(activity, error);
    }
}
