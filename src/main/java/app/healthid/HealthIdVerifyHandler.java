/*
 * Reads the Volley reply to a health ID check as a JSON string and picks the next screen. With
 * status_code "1" it parses the nested JSON in message, stores the auth methods and health ID on
 * the activity, and passes them with the CR number to LinkGenerateOTP before finishing. Any other
 * code shows an alert whose OK button resets the form via DialogButtonListener. Request errors go
 * to the shared ErrorHandler.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.LinkGenerateOTP;
import com.lanrano.aiimsgeneric.ABDMHealthId.LinkVerifyHealthId;

import org.json.JSONObject;

// Handles the health ID verification response and its request errors.
public final class HealthIdVerifyHandler implements Response.Listener, Response.ErrorListener {
    public final LinkVerifyHealthId activity;

    public HealthIdVerifyHandler(LinkVerifyHealthId activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LinkVerifyHealthId a = activity;
        app.util.ErrorHandler.handleError(a, error);
    }

    @Override
    public final void onResponse(Object obj) {
        // This cast sits outside the try block, so a non-String reply throws ClassCastException
        // here.
        String response = (String) obj;
        LinkVerifyHealthId a = activity;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status_code = jsonObject.getString("status_code");

            if (status_code.equalsIgnoreCase("1")) {

                String statusmessage = jsonObject.getString("message");
                // The message value holds JSON text rather than an object, so it is parsed a
                // second time.
                JSONObject job = new JSONObject(statusmessage);
                a.placeholderValue = job.getString("authMethods");
                a.healthId = job.getString("healthId");

                Intent mIntent = new Intent(a, LinkGenerateOTP.class);

                mIntent.putExtra("AuthMethods", a.placeholderValue);
                mIntent.putExtra("HeathId", a.healthId);
                mIntent.putExtra("crno", a.crNo);
                a.startActivity(mIntent);
                // Finishing removes this screen, so Back from the OTP screen does not return here.
                a.finish();

            } else {
                Dialog alert;
                // Both branches show the same text; only the listener index differs, so only code
                // "0" toggles the consent box on OK.
                if (status_code.equalsIgnoreCase("0")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(a);
                    dialogBuilder.setMessage("Health ID do no exists.");
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setPositiveButton("OK", new DialogButtonListener(a,0));
                    alert = dialogBuilder.create();

                } else {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(a);
                    dialogBuilder.setMessage("Health ID do no exists.");
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setPositiveButton("OK", new DialogButtonListener(a,1));

                    alert = dialogBuilder.create();

                }
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
