/*
 * Volley callbacks for the AadhaarGenerateOTP screen. On status_code "1", the message field holds
 * JSON text that is parsed again for txnId. That value is saved on the activity and sent with
 * aadhaarNumber and crNumber to AadhaarVerifyOTP, after which this screen finishes. Any other
 * status shows the server's message in a dialog whose OK goes to FinishOnClickListener code 1, and
 * request failures re-enable submit and go to ErrorHandler.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarGenerateOTP;
import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarVerifyOTP;

import org.json.JSONObject;

import app.dialog.FinishOnClickListener;
import app.util.ErrorHandler;

public final class GenerateOtpListener implements Response.Listener, Response.ErrorListener {
    public final AadhaarGenerateOTP activity;

    public GenerateOtpListener(AadhaarGenerateOTP aadhaarGenerateOTP) {
        this.activity = aadhaarGenerateOTP;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i = AadhaarGenerateOTP.DEFAULT_VALUE;
        AadhaarGenerateOTP aadhaarGenerateOTP = this.activity;
        aadhaarGenerateOTP.getClass();
        // Submit was disabled while the request ran; after a failed request it can be sent again.
        aadhaarGenerateOTP.submitButton.setEnabled(true);
        ErrorHandler.handleError(aadhaarGenerateOTP, requestError);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        int i = AadhaarGenerateOTP.DEFAULT_VALUE;
        AadhaarGenerateOTP aadhaarGenerateOTP = this.activity;
        aadhaarGenerateOTP.getClass();
        AlertDialog.Builder builder;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("status_code").equalsIgnoreCase("1")) {
                // message holds nested JSON text, so it is parsed a second time; a message of
                // {"txnId":"abc"} sets pendingValue to abc.
                aadhaarGenerateOTP.pendingValue = new JSONObject(jSONObject.getString("message")).getString("txnId");
                Intent intent = new Intent(aadhaarGenerateOTP, AadhaarVerifyOTP.class);
                intent.putExtra("TxnId", aadhaarGenerateOTP.pendingValue);
                intent.putExtra("AadhaarNo", aadhaarGenerateOTP.aadhaarNumber);
                intent.putExtra("crno", aadhaarGenerateOTP.crNumber);
                aadhaarGenerateOTP.startActivity(intent);
                // Finishing here means Back from the verify screen does not reopen this one.
                aadhaarGenerateOTP.finish();
                return;
            }
            String string = jSONObject.getString("message");
            builder = new AlertDialog.Builder(aadhaarGenerateOTP);
            builder.setMessage(string);
            builder.setCancelable(true);
            builder.setPositiveButton("OK", new FinishOnClickListener(aadhaarGenerateOTP, 1));
            builder.create().show();
        } catch (Exception e) {
            // A parse failure or missing key is only logged, so no dialog appears and submit keeps
            // its current state.
            e.printStackTrace();
        }
    }
}
