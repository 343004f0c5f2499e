/*
 * On click, reads txnId from the activity's intent, shows the progress dialog, restarts the resend
 * timer and hands a JSON POST to the ResponseHandler instance. Both the success and error paths
 * dismiss the dialog first. Success shows a toast, and errors go to ErrorHandler.
 */
package registration;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.ResponseHandler;
import app.util.ErrorHandler;

/**
 * "Resend OTP" on the OTP screen of "create ABHA address with ABHA number" (usable once the
 * countdown ends): restarts the countdown and asks the gateway to send the OTP of the same
 * transaction (the "txnId" extra) again.
 */
public final class ResendOtpClickListener implements View.OnClickListener {
    public static final String RESEND_URL = "https://health-gateway.example/hip/phr/registration/abhano/resend/otp";
    public final VerifyOtpWithAbhaNumberActivity activity;

    public ResendOtpClickListener(VerifyOtpWithAbhaNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The id is read once per click and captured by getBody; a missing extra makes it null.
        final String txnId = activity.getIntent().getStringExtra("txnId");
        activity.progressDialog.show();
        // The timer is restarted before sending, so a failed request still starts a new countdown.
        activity.startResendTimer();
        Request request = new StringRequest(Request.Method.POST, RESEND_URL, response -> {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "OTP sent again", Toast.LENGTH_SHORT).show();
        }, error -> {
            activity.progressDialog.dismiss();
            ErrorHandler.handleError(activity, error);
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // The body is built anew on each call, so every retry sends the same content.
                JSONObject body = new JSONObject();
                try {
                    // org.json's put removes the key for a null value, so a missing txnId sends
                    // {}.
                    body.put("transactionId", txnId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is encoded as UTF-8 to match the charset declared in
                // getBodyContentType.
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
