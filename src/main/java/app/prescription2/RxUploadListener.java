/*
 * Volley listener for one prescription upload, bound to the PrescriptionUploadFragment that sent
 * it. It always hides the progress layout first. On success it appends a FiveFieldRecord built
 * from the fragment's pending extension and base64 content, then clears that content; any other
 * reply ends in a toast.
 */
package app.prescription2;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import app.models.FiveFieldRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a prescription upload (RX_UPLOAD_URL): on "success" 1 the uploaded document is
 * added to the fragment's document list; otherwise the server's "err" text is shown. kind is 9
 * for the prescription upload and page the page index sent with it.
 */
public final class RxUploadListener implements Response.Listener<JSONObject> {
    public final PrescriptionUploadFragment fragment;
    public final String docType;
    public final String docTypeCode;
    public final String title;
    public final int kind;
    public final int page;

    public RxUploadListener(PrescriptionUploadFragment fragment, String docType, String docTypeCode, String title, int kind, int page) {
        this.fragment = fragment;
        this.docType = docType;
        this.docTypeCode = docTypeCode;
        this.title = title;
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject response) {
        fragment.progressLayout.setVisibility(View.GONE);
        try {
            // getString throws JSONException when "success" is missing, so such a reply ends in
            // the parse-error toast; "1" is compared as text, ignoring case.
            if (response.getString("success").equalsIgnoreCase("1")) {
                String date = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date());
                // Stores title, extension, content, a file name of title plus extension (Report
                // and pdf give Report.pdf), and this reply's time as day-month-year with 24-hour
                // time.
                fragment.fileTypes.add(new FiveFieldRecord(title, fragment.fileExtension, fragment.base64Content,
                        title + "." + fragment.fileExtension, date));
                // Cleared only on success; after a failed upload the content stays on the
                // fragment.
                fragment.base64Content = null;
                Toast.makeText(fragment.getContext(), docType + " uploaded successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getContext(), response.optString("err", "Upload failed"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "JSON Parsing Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
