/*
 * Reacts to the reply of the OTP generation call for a GenerateOTP screen. A network error goes to
 * ErrorHandler.showError, while a reply is parsed as JSON. When its status_code is 1, the
 * transaction id it contains is saved on the screen and forwarded with the mobile number and CR
 * number to VerifyOTP, and the current screen is finished. Any other status shows the server's
 * message in a dialog whose OK button uses FinishOnClickListener with kind 3.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.GenerateOTP;
import com.lanrano.aiimsgeneric.ABDMHealthId.VerifyOTP;

import app.dialog.FinishOnClickListener;
import app.util.ErrorHandler;

import org.json.JSONObject;

/**
 * Handles the JSON response for the generate OTP request.
 */

public final class GenerateOtpCallback implements Response.Listener, Response.ErrorListener {
    public final GenerateOTP activity;


    public GenerateOtpCallback(GenerateOTP activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        GenerateOTP activity = this.activity;
        ErrorHandler.showError(activity, error);
    }

    /**
     * Handles the response, proceeding to OTP verification on success or displaying the error message.*/

    @Override
    public final void onResponse(Object response) {
        final String otpResponse = (String) response;
        GenerateOTP activity = this.activity;
        try {
            JSONObject jsonResponse = new JSONObject(otpResponse);
            String prn = jsonResponse.getString("status_code");
            if (prn.equalsIgnoreCase("1")) {
                String message = jsonResponse.getString("message");
                // The message field is itself JSON text, so it is parsed a second time to reach
                // txnId.
                JSONObject data = new JSONObject(message);
                activity.placeholderValue = data.getString("txnId");

                Intent i = new Intent(activity, VerifyOTP.class);
                i.putExtra("TxnId", activity.placeholderValue);
                i.putExtra("MobileNo", activity.mobileNo);
                i.putExtra("crno", activity.crNo);
                activity.startActivity(i);
                // Finishing here removes this screen from the back stack, so going back from
                // VerifyOTP does not return to it.
                activity.finish();

            } else {
                String message = jsonResponse.getString("message");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(message);
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new FinishOnClickListener(activity, 3));
                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        } catch (Exception e) {
        }

    }
}
