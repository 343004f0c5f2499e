/*
 * Volley success and error callbacks for PWPassbook's request, and both hide the progress view
 * first. A success is parsed as JSON. With Status "1", it replaces the activity's entries with one
 * TransactionEntry per Pat_details record and sets a new RecordAdapter on the list. Any other
 * status, or any parse error, shows the same toast. Network errors go to ErrorHandler.showError.
 */
package app.wallet;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.patientWallet.PWPassbook;

import org.json.JSONObject;

import app.billing.RecordAdapter;
import app.util.ErrorHandler;
import transactions.TransactionEntry;

/**
 * Success and error callback of the wallet passbook request. Status "1" fills the list from
 * Pat_details (one wallet transaction a record); the date and time come as "date#time".
 */
public final class PassbookCallback implements Response.Listener, Response.ErrorListener {
    public final PWPassbook activity;

    public PassbookCallback(PWPassbook activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        PWPassbook passbook = this.activity;
        passbook.progressView.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject((String) response);
            String status = json.getString("Status");
            // The comparison ignores case; a missing Status throws JSONException, which lands in
            // the catch and shows the same toast.
            if (!status.equalsIgnoreCase("1")) {
                Toast.makeText(passbook, "No transactions found.", Toast.LENGTH_SHORT).show();
                return;
            }
            passbook.passbookEntries = json.getJSONArray("Pat_details");
            // Cleared before refilling, so a repeated response does not append duplicate rows.
            passbook.entries.clear();
            for (int i = 0; i < passbook.passbookEntries.length(); i++) {
                JSONObject record = passbook.passbookEntries.getJSONObject(i);
                // With "DAY#TIME" the split gives both parts; a missing field gives "NA#NA"; text
                // without '#' keeps the whole text as the date and "NA" as the time.
                String[] dateTime = record.optString("TRANSACTION_DATE", "NA#NA").split("#");
                String date = dateTime[0];
                String time = dateTime.length > 1 ? dateTime[1] : "NA";
                // The signed amount, as the passbook shows it: "+ \u20b91000" for a credit, "- \u20b9250" for a debit.
                String amount = record.optString("AMOUNT", "NA");
                // Commas in the tariff name become line breaks, so each charge gets its own line;
                // a missing AMOUNT shows as "+ ₹NA".
                passbook.entries.add(new TransactionEntry(record.optString("TRANSACTION_NO", "NA"), date, time,
                        record.optString("TARIFF_NAME", "NA").replaceAll(",", "\n"),
                        amount.startsWith("-") ? "- \u20b9" + amount.substring(1) : "+ \u20b9" + amount));
            }
            // A new adapter is installed on each response instead of refreshing the old one.
            passbook.passbookList.setAdapter(new RecordAdapter(passbook, passbook.entries));
        } catch (Exception e) {
            Toast.makeText(passbook, "No transactions found.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressView.setVisibility(View.GONE);
        ErrorHandler.showError(activity, error);
    }
}
