/*
 * Reads a reply listing transactions and keeps the last transaction number in the activity's
 * reasonText field. When a number was found, it calls fetchGalberaData with that number, today's
 * date and patient values from the session. Registration number, visit reason, tariff and amount
 * come from construction. A status other than 1 shows a short error toast instead.
 */
package app.galbera;

import com.android.volley.Response;
import android.view.View;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.galbera.GalberaActivity;

import app.response.AppConstants;


import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TransactionStatusListener implements Response.Listener {
    public final GalberaActivity activity;
    public final String regNo, visitReason, tariffId, amountCollected, isPaid;

    public TransactionStatusListener(GalberaActivity activity, String regNo, String visitReason, String tariffId, String amountCollected) {
        this.activity = activity;
        this.regNo = regNo;
        this.visitReason = visitReason;
        this.tariffId = tariffId;
        this.amountCollected = amountCollected;
        // The paid flag is always "1", so every fetch this listener triggers reports the payment
        // as paid.
        this.isPaid = "1";
    }

    @Override
    public final void onResponse(Object obj) {
        String regNo = this.regNo;
        String visitReason = this.visitReason;
        String tariffId = this.tariffId;
        String amountCollected = this.amountCollected;
        String isPaid = this.isPaid;
        String response = (String) obj;
        final GalberaActivity galberaActivity = activity;
        galberaActivity.progressView.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equalsIgnoreCase("1")) {
                JSONArray slots = json.getJSONArray("slot_list");
                // Each entry overwrites reasonText, so with several entries only the last number
                // is used. With none, reasonText keeps its earlier value and can still trigger the
                // fetch.
                for (int i = 0; i < slots.length(); i++) {
                    JSONObject slot = slots.getJSONObject(i);
                    String txnNo = slot.getString("HSTNUM_TXN_NO");
                    galberaActivity.reasonText = txnNo;
                    System.out.println("Request-txnid--------->" + galberaActivity.reasonText);
                }
                if (galberaActivity.reasonText != null && !galberaActivity.reasonText.isEmpty()) {
                    // Today's date in the device's default time zone, written as a four-digit
                    // year, a two-digit month and a two-digit day joined by dashes.
                    String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
                    System.out.println("Request-txndate--------->" + currentDate);
                    String txnNo = galberaActivity.reasonText;
                    Integer appCode = AppConstants.appCode;
                    // regNo fills both the second and third positions, and the patient name and CR
                    // number come from the session rather than from the reply.
                    galberaActivity.fetchGalberaData(txnNo, regNo, regNo, galberaActivity.session.getPatientDetails().name, visitReason, currentDate, galberaActivity.session.getCrNo(), tariffId, amountCollected, isPaid);
                }
            } else {
                Toast.makeText(galberaActivity, "Error. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
