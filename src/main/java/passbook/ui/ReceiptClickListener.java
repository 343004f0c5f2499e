/*
 * Opens a bill receipt when a row is clicked. It builds a GET URL for the receipt PDF from the
 * clicked ReceiptEntry, the app code and the session's CR number, then shows the adapter's image
 * holder. Finally it queues a string request whose response and error handlers are bound to the
 * adapter.
 */
package passbook.ui;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.billing.RecordAdapter;
import app.handlers.SessionHandler;
import app.response.AppConstants;
import app.response.ResponseHandler;


import com.horcrux.svg.h1_2;




public final class ReceiptClickListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final ReceiptEntry entry;

    public ReceiptClickListener(final RecordAdapter adapter, final ReceiptEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(final View view) {
        final RecordAdapter adapter = this.adapter;
        final Context context = adapter.context;
        // A fresh SessionHandler is stored on the adapter on each click and then read back for the
        // CR number.
        adapter.source = new SessionHandler(context);
        final ReceiptEntry entry = this.entry;
        final String transactionNo = entry.transactionNo;
        // '#' is replaced by its percent-encoding %23 so it is not taken as the start of a URL
        // fragment; other characters are left as they are.
        final String replace = entry.receiptNo.replace("#", "%23");
        final String replace2 = entry.serviceType.replace("#", "%23");
        final String accountNo = entry.accountNo;
        final Integer hospitalCode = AppConstants.appCode;
        final String crNo = ((SessionHandler) adapter.source).getCrNo();
        ((CardView) adapter.imageHolder).setVisibility(View.VISIBLE);
        final StringBuilder builder = new StringBuilder();
        h1_2.t(builder, AppConstants.billPdfUrl, transactionNo, "&hospcode=" + hospitalCode + "&crNo=", crNo);
        h1_2.t(builder, "&receiptNo=", replace, "&servicetype=", replace2);
        final String url = h1_2.k(builder, "&accountNo=", accountNo);
        final app.handler.ResponseHandler responseListener = new app.handler.ResponseHandler(adapter, transactionNo, 12);
        final app.ui4.ResponseHandler errorListener = new app.ui4.ResponseHandler(adapter, 28);
        // Method 0 is Volley's Request.Method.GET.
        final Request request = new StringRequest(0, url, responseListener, errorListener);
        request.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(adapter.context).setConfig(request);
    }
}
