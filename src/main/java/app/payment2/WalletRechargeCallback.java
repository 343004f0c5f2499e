/*
 * Receives the server's reply to the wallet-recharge request sent by PaymentPageClient, serving as
 * both the success and the error listener. A network error is logged and shown through
 * ErrorHandler. A reply is parsed as JSON. With status "1", one dialog is shown for each entry of
 * slot_list; otherwise a single failure dialog and a short toast are shown. Every dialog's OK
 * button opens the patient wallet through WalletDialogClickListener.
 */
package app.payment2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.sabpaisa.SabpaisaGateway;


import org.json.JSONArray;
import org.json.JSONObject;

public final class WalletRechargeCallback implements Response.Listener, Response.ErrorListener {
    public final SabpaisaGateway gateway;

    public WalletRechargeCallback(SabpaisaGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SabpaisaGateway gw = this.gateway;
        error.printStackTrace();
        app.util.ErrorHandler.showError(gw, error);
    }

    @Override
    public final void onResponse(Object rawPayload) {
        SabpaisaGateway gw = this.gateway;
        String payload = (String) rawPayload;

        try {
            JSONObject root = new JSONObject(payload);
            String status = root.getString("status");
            // Status is compared as text, so "1" must arrive as a string or a value getString
            // turns into "1".
            if (status.equalsIgnoreCase("1")) {
                JSONArray slots = root.getJSONArray("slot_list");
                // Each slot gets its own dialog, so a list of three entries stacks three dialogs,
                // and an empty list shows none.
                for (int i = 0; i < slots.length(); i++) {
                    JSONObject slot = slots.getJSONObject(i);
                    String slotStatus = slot.getString("HBLSTR_TANSACTION_STATUS");
                    AlertDialog builder;
                    AlertDialog.Builder builder2;
                    // Only a transaction status of SUCCESS, in any case, counts as success.
                    if (slotStatus.equalsIgnoreCase("SUCCESS")) {
                        builder2 = new AlertDialog.Builder(gw);
                        builder2.setMessage("Patient Wallet Recharge Successful.");
                        builder2.setCancelable(true);
                        builder2.setPositiveButton("OK", new WalletDialogClickListener(gw, 0));
                        builder = builder2.create();
                    } else {
                        builder2 = new AlertDialog.Builder(gw);
                        builder2.setMessage("Patient Wallet Recharge FAILED.");
                        builder2.setCancelable(true);
                        builder2.setPositiveButton("OK", new WalletDialogClickListener(gw, 1));
                        builder = builder2.create();
                    }
                    builder.show();
                }
                return;
            }

            AlertDialog.Builder errBuilder = new AlertDialog.Builder(gw);
            errBuilder.setMessage("Patient Wallet Recharge FAILED.");
            errBuilder.setCancelable(true);
            errBuilder.setPositiveButton("OK", new WalletDialogClickListener(gw, 2));
            errBuilder.create().show();
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(gw, "Error", 0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
