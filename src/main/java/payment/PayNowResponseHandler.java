/*
 * Reads the JSON text of the pay-now answer and checks its status. On success it takes the
 * transaction id and date, splits the patient's name, and passes all of it with the activity's own
 * fields to startPayment.
 */
package payment;

import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.billing.TariffDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The answer to "Pay Now" on the test-billing tariff list (paymentUrl with the request number):
 * status "1" gives the transaction id the payment is recorded under, then
 * TariffDetails.startPayment records it as "Initiated". Any other answer stops with a toast.
 */
public final class PayNowResponseHandler implements Response.Listener {
    public final TariffDetails activity;
    public final String reqno;
    public final String amount;
    public final int kind;

    public PayNowResponseHandler(TariffDetails activity, String reqno, String amount, int kind) {
        this.activity = activity;
        this.reqno = reqno;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            // status_code is read first, and status is used only when status_code is absent. Only
            // "1" passes; any other value shows the toast and stops.
            if (!json.optString("status_code", json.optString("status")).equalsIgnoreCase("1")) {
                Toast.makeText(activity, "Unable to initiate payment. Please try again later.", Toast.LENGTH_SHORT).show();
                return;
            }
            // A missing txnId throws JSONException, which ends in the same toast as a failed
            // status.
            String txnId = json.getString("txnId");
            // Without a txnDate, the device's current time is formatted in the same pattern, with
            // English month names.
            String txnDate = json.optString("txnDate",
                    new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US).format(new Date()));
            String name = activity.userHelper.getPatName() == null ? "" : activity.userHelper.getPatName().trim();
            int space = name.indexOf(' ');
            // Example: "first middle last" splits at the first space into "first" and "middle
            // last". A name with no space gives an empty last name, and a null name gives two
            // empty strings.
            String firstName = space < 0 ? name : name.substring(0, space);
            String lastName = space < 0 ? "" : name.substring(space + 1).trim();
            // startPayment's parameters: transaction id, request number, first and last name,
            // mobile number, amount, date, CR number, client transaction id, hidden value, tariffs.
            activity.startPayment(txnId, reqno, firstName, lastName, activity.mobileno, amount, txnDate,
                    activity.userHelper.getCrNo(), txnId, activity.hiddenvalue, activity.selectedTariff);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to initiate payment. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }
}
