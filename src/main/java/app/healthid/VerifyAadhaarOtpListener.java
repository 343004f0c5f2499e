/*
 * Volley callbacks for AadhaarVerifyOTP. On status_code "1", the nested JSON in message yields a
 * new txnId, which is stored on the activity and sent with aadhaarNumber and crNumber to
 * CheckAndGenerateMobileOTP before this screen finishes. Other statuses show the server message in
 * a dialog whose OK goes to FinishOnClickListener code 2. Request failures go to ErrorHandler, and
 * no button is changed.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarVerifyOTP;
import com.lanrano.aiimsgeneric.ABDMHealthId.CheckAndGenerateMobileOTP;

import org.json.JSONObject;

import app.dialog.FinishOnClickListener;
import app.util.ErrorHandler;

public final class VerifyAadhaarOtpListener implements Response.Listener, Response.ErrorListener {
    public final AadhaarVerifyOTP activity;

    public VerifyAadhaarOtpListener(AadhaarVerifyOTP aadhaarVerifyOTP) {
        this.activity = aadhaarVerifyOTP;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i = AadhaarVerifyOTP.DEFAULT_VALUE;
        AadhaarVerifyOTP aadhaarVerifyOTP = this.activity;
        aadhaarVerifyOTP.getClass();
        ErrorHandler.handleError(aadhaarVerifyOTP, requestError);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        int i = AadhaarVerifyOTP.DEFAULT_VALUE;
        AadhaarVerifyOTP aadhaarVerifyOTP = this.activity;
        aadhaarVerifyOTP.getClass();
        AlertDialog.Builder builder;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("status_code").equalsIgnoreCase("1")) {
                // The txnId from this response replaces the activity's earlier one, so the next
                // screen carries on with the id the server just returned.
                aadhaarVerifyOTP.txnId = new JSONObject(jSONObject.getString("message")).getString("txnId");
                Intent intent = new Intent(aadhaarVerifyOTP, CheckAndGenerateMobileOTP.class);
                intent.putExtra("TxnId", aadhaarVerifyOTP.txnId);
                intent.putExtra("AadhaarNo", aadhaarVerifyOTP.aadhaarNumber);
                intent.putExtra("crno", aadhaarVerifyOTP.crNumber);
                aadhaarVerifyOTP.startActivity(intent);
                // Finishing here keeps the OTP entry screen off the back stack.
                aadhaarVerifyOTP.finish();
                return;
            }
            String string = jSONObject.getString("message");
            builder = new AlertDialog.Builder(aadhaarVerifyOTP);
            builder.setMessage(string);
            builder.setCancelable(true);
            builder.setPositiveButton("OK", new FinishOnClickListener(aadhaarVerifyOTP, 2));
            builder.create().show();
        } catch (Exception e) {
            // Bad JSON or a missing key, such as no txnId inside message, is only logged and shows
            // no dialog.
            e.printStackTrace();
        }
    }
}
