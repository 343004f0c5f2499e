/*
 * On click, builds the receipt URL from the entry's transaction number, HOSCODE and the session's
 * crNo, and hands the request to ResponseHandler.setConfig. A successful reply is parsed as JSON
 * and its pdf field passed to the adapter to save; any parse or save failure shows a toast
 * instead.
 */
package transactions;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;

import app.billing.RecordAdapter;
import app.callback.MultiTaskCallback;
import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;

import org.json.JSONObject;

/**
 * Download button of a wallet passbook row: asks for the transaction's receipt and, when the
 * reply carries the Base64 "pdf", saves it as Documents/myReports/<transaction no>.pdf and opens it
 * (RecordAdapter.savePdfReport). A failed request is reported by MultiTaskCallback kind 13.
 */
public final class TransactionClickListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final TransactionEntry entry;

    public TransactionClickListener(RecordAdapter adapter, TransactionEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        // Held in a final local so the response lambda saves the file under this entry's number.
        final String transactionNo = entry.transactionNo;
        String crNo = new SessionHandler(adapter.context).getCrNo();
        // The transaction number is appended directly after billPdfUrl, and the other values
        // follow as & parameters; none of them is URL-encoded here.
        String url = AppConstants.billPdfUrl + transactionNo + "&hospcode=" + AppConstants.HOSCODE + "&crNo=" + crNo;
        Response.Listener listener = response -> {
            try {
                adapter.savePdfReport(new JSONObject((String) response).getString("pdf"), transactionNo);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(adapter.context, "Receipt not available.", Toast.LENGTH_SHORT).show();
            }
        };
        Request request = new StringRequest(0, url, listener, new MultiTaskCallback(adapter, 13));
        request.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(adapter.context).setConfig(request);
    }
}
