/*
 * Handles the reply to a PDF request made for a SectionAdapter. A JSON array whose first object
 * carries base64 text under PDFDATA is handed to the activity's showPdf, and other outcomes show a
 * short toast. After a network error, missing data or a processing failure, the card passed in is
 * hidden. It is also hidden after a successful hand-off.
 */
package app.prescription;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.example.aiims_rx_creation.activity.PatientDetailsActivity;


import org.json.JSONArray;
import org.json.JSONObject;

public final class PdfFetchCallback implements Response.Listener, Response.ErrorListener {
    public final SectionAdapter holder;
    public final CardView pdfCard;

    public PdfFetchCallback(SectionAdapter holder, CardView pdfCard) {
        this.holder = holder;
        this.pdfCard = pdfCard;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        android.widget.Toast.makeText(this.holder.context, "Error fetching PDF", android.widget.Toast.LENGTH_SHORT).show();
        error.getMessage();
        this.pdfCard.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Object response) {
        String rawResponse = (String) response;
        try {
            JSONArray jsonArray = new JSONArray(rawResponse);
            // Only the first element is read; an empty array gets the same toast as an object
            // without PDFDATA.
            if (jsonArray.length() > 0) {
                JSONObject obj = jsonArray.getJSONObject(0);
                if (obj.has("PDFDATA")) {
                    String base64Data = obj.getString("PDFDATA");
                    // Call the PDF handler
                    ((PatientDetailsActivity) (PdfHost) this.holder.dataSource).showPdf(base64Data, "investigation_report");
                } else {
                    android.widget.Toast.makeText(this.holder.context, "PDF data not available.", android.widget.Toast.LENGTH_SHORT).show();
                }
            } else {
                android.widget.Toast.makeText(this.holder.context, "PDF data not available.", android.widget.Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached on malformed JSON and also when dataSource is not a PatientDetailsActivity,
            // since that cast sits inside the try.
            e.getMessage();
            android.widget.Toast.makeText(this.holder.context, "Error processing PDF data.", android.widget.Toast.LENGTH_SHORT).show();
        } finally {
            // In finally so the card goes away whichever branch ran, including a thrown exception.
            this.pdfCard.setVisibility(View.GONE);
        }
    }
}
