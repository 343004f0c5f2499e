/*
 * Handles Volley string replies for two button actions, chosen by kind. The report branch hides a
 * card and saves the body as a PDF; every other kind is treated as the OPD booking check, which
 * either goes on with the booking or shows an alert.
 */
package handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;

import app.appointment.callbacks.SlotSelectionCallback;

import org.json.JSONObject;

import app.labreport.ReportRecyclerAdapter;

/**
 * Replies of the buttons in ButtonActionClickListener. Kind 1: the report PDF of a report card
 * (owner ReportRecyclerAdapter, context, report key); kind 3: the OPD booking's check (owner
 * OPDAppointmentSlotSelectionActivity, visit flag "1" first visit / "2" revisit, the details).
 */
public final class ResultCallback implements Response.Listener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public ResultCallback(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object obj) {
        // Throws ClassCastException if Volley delivers anything but a String.
        String response = (String) obj;
        switch (kind) {
            case 1: {
                // The body is the report as base64 text; it is saved and opened by savePdf.
                ReportRecyclerAdapter adapter = (ReportRecyclerAdapter) owner;
                Context context = (Context) first;
                ((CardView) adapter.extra).setVisibility(View.GONE);
                // The card is hidden before this check, so it goes away even when the report is
                // missing; null and blank bodies both give the toast.
                if (response == null || response.trim().isEmpty()) {
                    Toast.makeText(context, "Report not available.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The report key names the file, e.g. key 123 is saved as "123.pdf"; the body is
                // trimmed first.
                ReportRecyclerAdapter.savePdf(context, response.trim(), second + ".pdf");
                return;
            }
            // Every kind other than 1 lands here, so owner must be the slot-selection activity.
            default: {
                // Status "1": the booking can be made, and the screen asks how (confirmBooking),
                // under the "already booked in this department" prompt (SlotSelectionCallback
                // kind 2, shown when duplicatecount is above 0); otherwise the server's message.
                OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) owner;
                activity.progressBar.setVisibility(View.GONE);
                String message = "Unable to book the appointment. Please try again.";
                try {
                    JSONObject json = new JSONObject(response);
                    // optString also turns a numeric status 1 into "1"; confirmBooking runs before
                    // the duplicate-booking prompt is handled.
                    if ("1".equals(json.optString("status"))) {
                        activity.confirmBooking();
                        new SlotSelectionCallback(activity, 2).onResponse(response);
                        return;
                    }
                    // Falls back to the default text when the reply has no message.
                    message = json.optString("message", message);
                } catch (Exception e) {
                    // Unparseable JSON is only logged; the default message is still shown below.
                    e.printStackTrace();
                }
                new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
            }
        }
    }
}
