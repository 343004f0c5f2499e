/*
 * Handles the Volley reply for a prescription PDF. The body is trimmed and handed as base64 text
 * to the PatientDetailsActivity behind the adapter's dataSource, to be shown under the title
 * "Rx_report". Every outcome hides the loader overlay. Failures are reported with a toast.
 */
package app.prescription;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.example.aiims_rx_creation.activity.PatientDetailsActivity;


public final class PdfCallback implements Response.Listener, Response.ErrorListener {
    public final SectionAdapter adapter;

    /**
     * Overlay card that is hidden when the request ends, on success, failure or error.
     */
    public final CardView loaderOverlay;

    public PdfCallback(SectionAdapter adapter, CardView loaderOverlay) {
        this.adapter = adapter;
        this.loaderOverlay = loaderOverlay;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.adapter.context, "Error fetching PDF", Toast.LENGTH_SHORT).show();
        error.getMessage();
        this.loaderOverlay.setVisibility(8);
    }

    @Override
    public void onResponse(Object apiResponse) {
        View overlay = this.loaderOverlay;
        String response = (String) apiResponse;
        SectionAdapter adapter = this.adapter;

        // Any exception is caught here, including a ClassCastException when dataSource is not a
        // PatientDetailsActivity, and it shows the processing toast.
        try {
            String pdfBase64 = response.trim();

            ((PatientDetailsActivity) (PdfHost) adapter.dataSource).showPdf(pdfBase64, "Rx_report");

        } catch (Exception e) {
            e.getMessage();
            Toast.makeText(adapter.context, "Error processing PDF data.", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs after the try and after the catch, so the overlay never stays visible once a
            // response has arrived.
            overlay.setVisibility(View.GONE);
        }
    }

}
