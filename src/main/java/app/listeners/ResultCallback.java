/*
 * Volley delivers the reply as an Object, which is cast to String here. The progress view is
 * hidden before any parsing, so it goes away on every path. Each key of the parsed object becomes
 * one "key: value" line, and the lines are shown in a dialog titled with query. A reply that is
 * not a String, or not JSON, raises ClassCastException or JSONException; the catch turns that into
 * the "Unable to read" toast.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.appointment.AppointmentSummaryActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Reply to the appointment-details request of the summary screen (kind 2): hides the progress
 * view and shows the fields of the appointment numbered query in a dialog.
 */
public final class ResultCallback implements Response.Listener {
    public final AppointmentSummaryActivity activity;
    public final View progressView;
    public final String query;
    public final int kind;

    public ResultCallback(AppointmentSummaryActivity activity, View progressView, String query, int kind) {
        this.activity = activity;
        this.progressView = progressView;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        progressView.setVisibility(View.GONE);
        try {
            String text = ((String) response).trim();
            // The details come as one object or as a list whose first entry is the appointment.
            JSONObject details = text.startsWith("[") ? new JSONArray(text).optJSONObject(0) : new JSONObject(text);
            if (details == null || details.length() == 0) {
                Toast.makeText(activity, "No details found for appointment " + query, Toast.LENGTH_SHORT).show();
                return;
            }
            StringBuilder message = new StringBuilder();
            for (Iterator<String> keys = details.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString returns the text form of numbers and nested JSON as well. The line
                // order follows the JSONObject's key iteration.
                message.append(key).append(": ").append(details.optString(key)).append('\n');
            }
            new AlertDialog.Builder(activity).setTitle("Appointment " + query)
                    .setMessage(message.toString().trim()).setPositiveButton("OK", null).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to read the appointment details.", Toast.LENGTH_SHORT).show();
        }
    }
}
