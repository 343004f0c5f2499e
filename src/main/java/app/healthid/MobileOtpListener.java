/*
 * Volley callbacks for CheckAndGenerateMobileOTP. A body with status_code "1" carries nested JSON
 * in message, and its mobileLinked and txnId are stored on the activity. When mobileLinked is
 * "true", the flow moves to AadhaarCreateHealthID with the transaction id, Aadhaar number, mobile
 * number and crNo, and this screen finishes. When it is "false", when it has any other value, or
 * when the status is not "1", a dialog appears whose OK resets the form through
 * MobileOtpDialogListener. Request failures go to ErrorHandler alone.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarCreateHealthID;
import com.lanrano.aiimsgeneric.ABDMHealthId.CheckAndGenerateMobileOTP;

import org.json.JSONObject;

import app.util.ErrorHandler;

public final class MobileOtpListener implements Response.Listener, Response.ErrorListener {
    public final CheckAndGenerateMobileOTP activity;

    public MobileOtpListener(CheckAndGenerateMobileOTP checkAndGenerateMobileOTP) {
        this.activity = checkAndGenerateMobileOTP;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i = CheckAndGenerateMobileOTP.methodGet;
        CheckAndGenerateMobileOTP checkAndGenerateMobileOTP = this.activity;
        checkAndGenerateMobileOTP.getClass();
        ErrorHandler.handleError(checkAndGenerateMobileOTP, requestError);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        int i = CheckAndGenerateMobileOTP.methodGet;
        CheckAndGenerateMobileOTP checkAndGenerateMobileOTP = this.activity;
        checkAndGenerateMobileOTP.getClass();
        AlertDialog.Builder builder;
        AlertDialog create;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("status_code").equalsIgnoreCase("1")) {
                // message is parsed again as JSON; {"mobileLinked":"true","txnId":"t1"} sets
                // extraText to "true" and txnId to "t1".
                JSONObject jSONObject2 = new JSONObject(jSONObject.getString("message"));
                checkAndGenerateMobileOTP.extraText = jSONObject2.getString("mobileLinked");
                checkAndGenerateMobileOTP.txnId = jSONObject2.getString("txnId");
                // The comparison ignores case, so "TRUE" also counts as linked.
                if (checkAndGenerateMobileOTP.extraText.equalsIgnoreCase("true")) {
                    Intent intent = new Intent(checkAndGenerateMobileOTP, AadhaarCreateHealthID.class);
                    intent.putExtra("TxnId", checkAndGenerateMobileOTP.txnId);
                    // The key here is spelled AadharNo, not the AadhaarNo that GenerateOtpListener
                    // and VerifyAadhaarOtpListener put.
                    intent.putExtra("AadharNo", checkAndGenerateMobileOTP.aadhaarNo);
                    intent.putExtra("MobileNo", checkAndGenerateMobileOTP.mobileNo);
                    intent.putExtra("crno", checkAndGenerateMobileOTP.crNo);
                    checkAndGenerateMobileOTP.startActivity(intent);
                    checkAndGenerateMobileOTP.finish();
                    return;
                } else if (checkAndGenerateMobileOTP.extraText.equalsIgnoreCase("false")) {
                    String str2 = "Mentioned Mobile Number is not registered with Aadhaar Card.";
                    builder = new AlertDialog.Builder(checkAndGenerateMobileOTP);
                    builder.setMessage(str2);
                    builder.setCancelable(true);
                    builder.setPositiveButton("OK", new MobileOtpDialogListener(checkAndGenerateMobileOTP, 0));
                    create = builder.create();
                } else {
                    // A mobileLinked value other than true or false shows the outer message field,
                    // which is the JSON text parsed above.
                    String string = jSONObject.getString("message");
                    builder = new AlertDialog.Builder(checkAndGenerateMobileOTP);
                    builder.setMessage(string);
                    builder.setCancelable(true);
                    builder.setPositiveButton("OK", new MobileOtpDialogListener(checkAndGenerateMobileOTP, 1));
                    create = builder.create();
                }
            } else {
                String string2 = jSONObject.getString("message");
                builder = new AlertDialog.Builder(checkAndGenerateMobileOTP);
                builder.setMessage(string2);
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new MobileOtpDialogListener(checkAndGenerateMobileOTP, 2));
                create = builder.create();
            }
            // Each of the three non-success branches builds its dialog into create, and this one
            // show() displays it; the linked branch returns before reaching it.
            create.show();
        } catch (Exception e) {
            // Malformed JSON or a missing key is only logged, and no dialog appears.
            e.printStackTrace();
        }
    }
}
