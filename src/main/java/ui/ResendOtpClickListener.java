/*
 * Asks again for an OTP on the mobile number the activity holds. The progress dialog and the
 * resend countdown start before the POST goes out, and the JSON body carries only that number. The
 * reply's transaction id is written back into the intent the activity was started with.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.abha.ui.MobileInitOtpClickListener;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.ResponseHandler;
import app.util.ErrorHandler;

/**
 * "Resend OTP" on the OTP screen of "create ABHA address with mobile number" (usable once the
 * countdown ends): restarts the countdown and asks for a new OTP on the same number, as the first
 * screen did. The new transaction id replaces the "txnId" extra the screen verifies with.
 */
public final class ResendOtpClickListener implements View.OnClickListener {
    public final VerifyOtpWithMobileNO activity;

    public ResendOtpClickListener(VerifyOtpWithMobileNO activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The number is read once at click time and captured, so the body holds the number as it
        // was when tapped, even though getBody runs later.
        final String mobile = activity.mobileNumber;
        activity.progressDialog.show();
        activity.startResendTimer();
        Request request = new StringRequest(Request.Method.POST, MobileInitOtpClickListener.INIT_OTP_URL, response -> {
            activity.progressDialog.dismiss();
            try {
                JSONObject reply = new JSONObject((String) response);
                // Either key is accepted. With neither key, getString throws JSONException, the
                // catch shows the failure toast, and the earlier txnId extra is kept.
                String txnId = reply.has("txnId") ? reply.getString("txnId") : reply.getString("transactionId");
                // Writes into the activity's own intent and replaces any earlier value under the
                // same key.
                activity.getIntent().putExtra("txnId", txnId);
                Toast.makeText(activity, "OTP sent again", Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Both outcomes dismiss the dialog first, so it does not stay up after a reply or an
            // error arrives.
            activity.progressDialog.dismiss();
            ErrorHandler.handleError(activity, error);
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // The body is a one-key JSON object whose mobile field is the captured number,
                // sent as UTF-8 bytes to match the content type above.
                JSONObject body = new JSONObject();
                try {
                    body.put("mobile", mobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        // The retry policy is set before the request is passed to setConfig.
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
