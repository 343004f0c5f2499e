/*
 * Moves a LinkGenerateOTP screen on to OTP confirmation once the link OTP has been requested. A
 * network error goes to ErrorHandler.showError. A reply whose status is 1 must carry transactionId
 * and requestId; these are kept on the screen and forwarded, with the auth method, health id and
 * CR number, to LinkConfirmOTP before the screen is finished. Status 0 and any other status show
 * the same message, with LinkGenerateDialogListener kinds 0 and 1, which behave alike.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.LinkConfirmOTP;
import com.lanrano.aiimsgeneric.ABDMHealthId.LinkGenerateOTP;

import app.util.ErrorHandler;

import org.json.JSONObject;

/**
 * Handles the JSON response for the link generate OTP request.
 */

public final class LinkGenerateOtpCallback implements Response.Listener, Response.ErrorListener {
    public final LinkGenerateOTP activity;


    public LinkGenerateOtpCallback(LinkGenerateOTP activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LinkGenerateOTP activity = this.activity;
        ErrorHandler.showError(activity, error);
    }

    @Override
    public final void onResponse(Object response) {
        final String otpResponse = (String) response;
        LinkGenerateOTP activity = this.activity;
        try {
            JSONObject jsonResponse = new JSONObject(otpResponse);
            String prn = jsonResponse.getString("status");
            if (prn.equalsIgnoreCase("1")) {
                // Both ids are read with getString, so if either is missing a JSONException skips
                // navigation and is only printed by the catch.
                activity.placeholderValue1 = jsonResponse.getString("transactionId");
                activity.placeholderValue2 = jsonResponse.getString("requestId");

                Intent i = new Intent(activity, LinkConfirmOTP.class);

                i.putExtra("FinalAuthMethod", activity.authMethod);
                // The extra key is spelled HeathId, and the receiving screen must read it with
                // exactly that spelling.
                i.putExtra("HeathId", activity.healthId);
                i.putExtra("TransactionID", activity.placeholderValue1);
                i.putExtra("RequestID", activity.placeholderValue2);
                i.putExtra("crno", activity.crNo);

                activity.startActivity(i);
                activity.finish();
            } else if (prn.equalsIgnoreCase("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Something went wrong. Please try again.");
                builder.setCancelable(true);

                builder.setPositiveButton("OK", new LinkGenerateDialogListener(activity, 0));
                AlertDialog alert11 = builder.create();
                alert11.show();
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Something went wrong. Please try again.");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new LinkGenerateDialogListener(activity, 1));
                AlertDialog alert11 = builder.create();
                alert11.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
