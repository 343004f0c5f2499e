/*
 * Handles the reply to a prescription PDF request for a ReportListAdapter row. A non-blank body is
 * taken as the PDF data itself, stored trimmed in the PrescriptionDraft singleton, and the PDF
 * viewer is started with the report type Rx_report. A blank body only shows a toast. Request
 * errors and errors while handling the reply also show a toast. Every path ends by clearing the
 * loading state when the context is a ViewMoreRxActivity.
 */
package app.prescription;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.data.PrescriptionDraft;

import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;
import com.example.aiims_rx_creation.activity.ViewPdfActivityDrDesk;


public final class RxPdfCallback implements Response.Listener, Response.ErrorListener {
    public final ReportListAdapter adapter;

    public RxPdfCallback(ReportListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        Context context = adapter.context;
        try {
            // The body is not parsed as JSON. A body of only whitespace counts as empty.
            String strTrim = str.trim();
            if (!strTrim.isEmpty()) {
                Intent intent = new Intent(context, ViewPdfActivityDrDesk.class);
                // The data is stored before startActivity, so it is in place when the viewer
                // starts.
                PrescriptionDraft.getInstance().pdfBase64 = strTrim;
                intent.putExtra("reportType", "Rx_report");
                intent.putExtra("entryFrom", "rx");
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No PDF data available.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.getMessage();
            Toast.makeText(context, "Error processing PDF data.", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on every path, so setLoading(false) is always called, whether the PDF opened, was
            // missing, or failed.
            if (context instanceof ViewMoreRxActivity) {
                ((ViewMoreRxActivity) context).setLoading(false);
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        Context context = adapter.context;
        Toast.makeText(context, "Error fetching PDF", Toast.LENGTH_SHORT).show();
        requestError.getMessage();
        // Only a ViewMoreRxActivity host has its loading state cleared; any other context just
        // shows the toast.
        if (context instanceof ViewMoreRxActivity) {
            ((ViewMoreRxActivity) context).setLoading(false);
        }
    }
}
