package handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;

import org.json.JSONObject;

import app.labreport.ReportRecyclerAdapter;

/**
 * Replies of the buttons in ButtonActionClickListener. Kind 1: the report PDF of a report card
 * (owner ReportRecyclerAdapter, context, report key); kind 3: the OPD booking (owner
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
        String response = (String) obj;
        switch (kind) {
            case 1: {
                // The body is the report as base64 text; it is saved and opened by savePdf.
                ReportRecyclerAdapter adapter = (ReportRecyclerAdapter) owner;
                Context context = (Context) first;
                ((CardView) adapter.extra).setVisibility(View.GONE);
                if (response == null || response.trim().isEmpty()) {
                    Toast.makeText(context, "Report not available.", Toast.LENGTH_SHORT).show();
                    return;
                }
                ReportRecyclerAdapter.savePdf(context, response.trim(), second + ".pdf");
                return;
            }
            default: {
                // Status "1" means booked; otherwise the server's message is shown.
                OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) owner;
                activity.progressBar.setVisibility(View.GONE);
                String message = "Unable to book the appointment. Please try again.";
                boolean booked = false;
                try {
                    JSONObject json = new JSONObject(response);
                    booked = "1".equals(json.optString("status"));
                    message = json.optString("message", booked ? "Appointment booked." : message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean done = booked;
                new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                        .setPositiveButton("OK", (d, w) -> {
                            d.dismiss();
                            if (done) {
                                activity.finish();
                            }
                        }).show();
            }
        }
    }
}
