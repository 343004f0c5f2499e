/*
 * Fills the passbook screen from the billing-history response. On success it reads the Status flag
 * and turns each Pat_details row into a ReceiptEntry, using "NA" for any unreadable field. It
 * files each entry in the activity's OPD or IPD list and hands the OPD list to a RecordAdapter on
 * the passbook list view. The handler writes straight into the Passbook activity's views and
 * lists, so it must run on the UI thread, as Volley callbacks do.
 */
package passbook.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;
import android.widget.Toast;

import app.billing.RecordAdapter;

import com.lanrano.aiimsgeneric.billingTransactionhistory.Passbook;


import app.util.ErrorHandler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Receives the passbook response: onErrorResponse handles a failed request and onResponse parses the response body into
 * the OPD and IPD bill lists.
 */
public final class PassbookResponseHandler implements Response.Listener, Response.ErrorListener {
    public final Passbook activity;

    public PassbookResponseHandler(final Passbook activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        final Passbook passbook = this.activity;
        // The progress card is hidden first so it disappears whatever the outcome; on error the
        // no-record card is shown in its place.
        passbook.progressCard.setVisibility(View.GONE);
        passbook.noRecordCard.setVisibility(View.VISIBLE);
        error.printStackTrace();
        ErrorHandler.showError(passbook, error);
    }

    @Override
    public final void onResponse(final Object o) {
        final String s = (String) o;
        final Passbook passbook = this.activity;
        passbook.progressCard.setVisibility(View.GONE);
        try {
            new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            // The response body arrives as ISO-8859-1 and is re-read as UTF-8
            final String s2 = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            final JSONObject json = new JSONObject(s2);
            final String status = json.getString("Status");
            // Status "1" means rows follow and "0" means no records. Any other value is treated as
            // an error and also gets a short toast.
            if (status.equalsIgnoreCase("1")) {
                passbook.records = json.getJSONArray("Pat_details");
                // Rows are appended to the existing opdBills and ipdBills lists, which are not
                // cleared here.
                for (int i = 0; i < passbook.records.length(); ++i) {
                    ArrayList arrayList = passbook.opdBills;
                    JSONObject jsonObject = passbook.records.getJSONObject(i);
                    String transactionNo = "NA";
                    try {
                        transactionNo = jsonObject.getString("TRANSACTION_NO");
                    } catch (Exception ignored) {
                    }
                    String datetime;
                    String time = "NA";
                    try {
                        // The date field holds date and time joined by '#', so "A#B" gives
                        // datetime "A" and time "B". With no '#', split[1] throws, datetime falls
                        // back to "NA" and time keeps its "NA" default.
                        final String[] split = jsonObject.getString("TRANSACTION_DATE").split("#");
                        datetime = split[0];
                        time = split[1];
                    } catch (Exception ignored) {
                        datetime = "NA";
                    }
                    String tariffName = "NA";
                    try {
                        // Commas become line breaks, so "X,Y" shows as two lines.
                        tariffName = jsonObject.getString("TARIFF_NAME").replaceAll(",", "\n");
                    } catch (Exception ignored) {
                    }
                    String deposit = "NA";
                    try {
                        deposit = jsonObject.getString("DEPOSIT");
                    } catch (Exception ignored) {
                    }
                    String paymentMode = "NA";
                    try {
                        paymentMode = jsonObject.getString("GETPAYMENTMODENAME");
                    } catch (Exception ignored) {
                    }
                    String serviceType = "NA";
                    try {
                        serviceType = jsonObject.getString("SERVICETYPE");
                    } catch (Exception ignored) {
                    }
                    String receiptNo = "NA";
                    try {
                        receiptNo = jsonObject.getString("RECIEPTNO");
                    } catch (Exception ignored) {
                    }
                    // A missing ACCOUNTNO leaves "NA", which is not "0", so such rows land in the
                    // IPD list.
                    String accountNo = "NA";
                    try {
                        accountNo = jsonObject.getString("ACCOUNTNO");
                    } catch (Exception ignored) {
                    }
                    // Account number "0" marks an OPD bill, anything else an IPD bill
                    if (!accountNo.equals("0")) {
                        arrayList = passbook.ipdBills;
                    }
                    arrayList.add(new ReceiptEntry(transactionNo, datetime, tariffName, deposit, time, serviceType, receiptNo, paymentMode, accountNo));
                }
                final ArrayList opdBills = passbook.opdBills;
                final RecordAdapter billHelper = passbook.billHelper = new RecordAdapter(passbook, opdBills, passbook.progressCard);
                passbook.passbookList.setAdapter(billHelper);
                // Only OPD bills are shown. When there are none, the list is hidden behind the
                // no-record card even if IPD bills were parsed.
                if (opdBills.isEmpty()) {
                    passbook.noRecordCard.setVisibility(View.VISIBLE);
                    passbook.passbookList.setVisibility(View.GONE);
                }
            } else {
                if (status.equalsIgnoreCase("0")) {
                    passbook.noRecordCard.setVisibility(View.VISIBLE);
                    return;
                }
                passbook.noRecordCard.setVisibility(View.VISIBLE);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(passbook, "Error", 0).show();
            }
        } catch (Exception ex2) {
            // Any parse failure, such as a non-JSON body or a missing Status or Pat_details, ends
            // here and leaves only the no-record card showing.
            passbook.noRecordCard.setVisibility(View.VISIBLE);
            ex2.printStackTrace();
        }
    }
}
