/*
 * Checks a payment-gateway initiation reply and, when initiation did not succeed, shows a dialog
 * whose OK button returns the user to the login screen through DialogClickListener. An entry whose
 * BANK_RESPONSE_STATUS is "Initiated" produces no dialog. Each other entry produces its own
 * dialog, so a list with several such entries shows several dialogs.
 */
package app.galbera;

import com.android.volley.Response;
import android.app.AlertDialog;
import android.view.View;

import com.lanrano.aiimsgeneric.galbera.GalberaActivity;

import app.response.AppConstants;


import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentInitiationListener implements Response.Listener {
    public final GalberaActivity activity;

    public PaymentInitiationListener(GalberaActivity activity, String txnNo, String regNo, String crNo, String visitReason,
                                     String tariffId, String amount, String isPaid, String txnDate) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        final GalberaActivity galberaActivity = activity;
        // The progress view is hidden first so it clears on every outcome, including a parse
        // failure.
        galberaActivity.progressView.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                JSONArray slots = jsonObject.getJSONArray("slot_list");
                for (int i = 0; i < slots.length(); i++) {
                    // The comparison ignores case, so "INITIATED" also counts as started.
                    if (slots.getJSONObject(i).getString("BANK_RESPONSE_STATUS").equalsIgnoreCase("Initiated")) {
                        Integer appCode = AppConstants.appCode;
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(galberaActivity);
                        builder.setMessage("Payment Gateway initiation FAILED. Please try again.");
                        builder.setCancelable(true);
                        // Action 0 cancels the dialog, opens the login screen and finishes this
                        // activity.
                        builder.setPositiveButton("OK", new DialogClickListener(galberaActivity, 0));
                        builder.create().show();
                    }
                }
            } else {
                // A status other than 1 shows the same message with action 1, which
                // DialogClickListener handles exactly as it does action 0.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(galberaActivity);
                builder2.setMessage("Payment Gateway Initiation FAILED. Please try again.");
                builder2.setCancelable(true);
                builder2.setPositiveButton("OK", new DialogClickListener(galberaActivity, 1));
                builder2.create().show();
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key is only printed, and no dialog appears.
            e.printStackTrace();
        }
    }
}
