/*
 * Volley callbacks for VerifyOTP. On status_code "1", the token inside the nested JSON message is
 * stored in placeholderValue. It is forwarded with the activity's existing txnId, mobileNo and
 * crNo to CreateHealthID, after which this screen finishes. Other statuses show the message in a
 * dialog handled by FinishOnClickListener code 4, and failures go straight to ErrorHandler.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.CreateHealthID;
import com.lanrano.aiimsgeneric.ABDMHealthId.VerifyOTP;

import org.json.JSONObject;

import app.dialog.FinishOnClickListener;
import app.util.ErrorHandler;

public final class VerifyOtpListener implements Response.Listener, Response.ErrorListener {
    public final VerifyOTP activity;

    public VerifyOtpListener(VerifyOTP verifyOTP) {
        this.activity = verifyOTP;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i = VerifyOTP.methodGet;
        VerifyOTP verifyOTP = this.activity;
        verifyOTP.getClass();
        ErrorHandler.handleError(verifyOTP, requestError);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        int i = VerifyOTP.methodGet;
        VerifyOTP verifyOTP = this.activity;
        verifyOTP.getClass();
        AlertDialog.Builder builder;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("status_code").equalsIgnoreCase("1")) {
                // Only the token is read from this response; the txnId sent on is the one the
                // activity already held, unlike the Aadhaar OTP listeners, which replace it.
                verifyOTP.placeholderValue = new JSONObject(jSONObject.getString("message")).getString("token");
                Intent intent = new Intent(verifyOTP, CreateHealthID.class);
                intent.putExtra("TxnId", verifyOTP.txnId);
                intent.putExtra("Token", verifyOTP.placeholderValue);
                intent.putExtra("MobileNo", verifyOTP.mobileNo);
                intent.putExtra("crno", verifyOTP.crNo);
                verifyOTP.startActivity(intent);
                verifyOTP.finish();
                return;
            }
            String string = jSONObject.getString("message");
            builder = new AlertDialog.Builder(verifyOTP);
            builder.setMessage(string);
            builder.setCancelable(true);
            builder.setPositiveButton("OK", new FinishOnClickListener(verifyOTP, 4));
            builder.create().show();
        } catch (Exception e) {
            // A parse failure or a missing token is only logged, and no dialog appears.
            e.printStackTrace();
        }
    }
}
