/*
 * Handles the server reply to a payment-gateway start. It hides the progress bar, parses the JSON,
 * and shows a dialog that sends the user to login when the status is not 1 or a slot's bank status
 * is not "Initiated". A status-1 reply whose slots are all "Initiated" changes nothing visible
 * here.
 */
package app.sysavan.ui;

import com.android.volley.Response;
import android.app.AlertDialog;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentInitResponse implements Response.Listener {
    public final sysaVanDeptUnitList activity;

    public PaymentInitResponse(sysaVanDeptUnitList activity, String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        sysaVanDeptUnitList activity = this.activity;
        // The bar is hidden before parsing, so it also disappears when the body turns out to be
        // unreadable.
        activity.progressBar.setVisibility(8);
        try {
            JSONObject responseJson = new JSONObject(responseStr);
            if (responseJson.getString("status").equalsIgnoreCase("1")) {
                JSONArray slotList = responseJson.getJSONArray("slot_list");
                // Each slot whose BANK_RESPONSE_STATUS is not "Initiated" (case-insensitive) shows
                // its own dialog, so two failed slots stack two dialogs. An empty slot_list shows
                // none.
                for (int index = 0; index < slotList.length(); index++) {
                    if (slotList.getJSONObject(index).getString("BANK_RESPONSE_STATUS").equalsIgnoreCase("Initiated")) {
                        Integer appCode = AppConstants.appCode;
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Payment Gateway initiation FAILED. Please try again.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new DialogActionClick(activity, 5));
                        builder.create().show();
                    }
                }
            } else {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                builder2.setMessage("Payment Gateway Initiation FAILED. Please try again.");
                builder2.setCancelable(true);
                builder2.setPositiveButton("OK", new DialogActionClick(activity, 6));
                builder2.create().show();
            }
        } catch (Exception e) {
            // A non-JSON body or a missing status, slot_list or BANK_RESPONSE_STATUS key ends up
            // here and is only printed, so the user sees no dialog.
            e.printStackTrace();
        }
    }
}
