package app.prescription;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.data.PrescriptionDraft;

import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity;
import com.example.aiims_rx_creation.activity.ViewPdfActivityDrDesk;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the reply to an investigation PDF request. Success and failure both end by calling
 * setLoading(false) on the host when it is a ViewMoreInvestigationActivity.
 */
public final class InvestigationPdfCallback implements Response.Listener, Response.ErrorListener {
    public final ReportListAdapter adapter;

    public InvestigationPdfCallback(ReportListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        requestError.getMessage();
        Context context = adapter.context;
        Toast.makeText(context, "Error fetching PDF", Toast.LENGTH_SHORT).show();
        if (context instanceof ViewMoreInvestigationActivity) {
            ((ViewMoreInvestigationActivity) context).setLoading(false);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // The reply must be a JSON array. Only its first object is read, and the PDF is taken from
        // its "PDFDATA" key.
        String str = (String) obj;
        Context context = adapter.context;
        try {
            JSONArray jSONArray = new JSONArray(str);
            if (jSONArray.length() > 0) {
                JSONObject jSONObject = jSONArray.getJSONObject(0);
                if (jSONObject.has("PDFDATA")) {
                    String string = jSONObject.getString("PDFDATA");
                    Intent intent = new Intent(context, ViewPdfActivityDrDesk.class);
                    // The PDF string is handed over through the PrescriptionDraft singleton, not as
                    // an intent extra.
                    PrescriptionDraft.getInstance().pdfBase64 = string;
                    intent.putExtra("reportType", "investigation_report");
                    intent.putExtra("entryFrom", "investigation");
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "PDF data not available.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "PDF data not available.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.getMessage();
            Toast.makeText(context, "Error processing PDF data.", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on every path, including the "not available" toasts and exceptions, so setLoading(false)
            // is always called.
            if (context instanceof ViewMoreInvestigationActivity) {
                ((ViewMoreInvestigationActivity) context).setLoading(false);
            }
        }
    }
}
