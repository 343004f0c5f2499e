/*
 * Posts the signed-in profile and the scanned counter's ids as JSON to the share endpoint, with
 * the session token in an X-Token header. The token is read at click time. The body reads hipId
 * and counterId from the activity only when it is built. There is no input check, so every click
 * shows the progress dialog and sends a new request.
 */
package listeners;

import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.share.ResultActivity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import model.AbhaProfile;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.ResponseHandler;

/**
 * Confirm on the "share profile with the hospital" screen: shares the signed-in ABHA profile with
 * the counter of the scanned QR code ({"hipId", "counterId", "abhaAddress", "abhaNumber"}, signed
 * with the session token of the "jass" extra). The reply (screens ResponseHandler kind 18) keeps
 * the token number and shows it; a failure closes the dialog (handlers ResponseHandler kind 19).
 */
public final class SuccessClickListener implements View.OnClickListener {
    public static final String SHARE_URL = "https://service.example/hip/phr/profile/phr/shareProfile";
    public final ResultActivity activity;
    public final AbhaProfile profile;

    public SuccessClickListener(ResultActivity activity, AbhaProfile profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        activity.progressDialog.show();
        // Read once per click and captured; a missing extra leaves the header value null.
        final String token = activity.getIntent().getStringExtra("jass");
        Request request = new StringRequest(Request.Method.POST, SHARE_URL,
                new app.screens.ResponseHandler(activity, 18), new handlers.ResponseHandler(activity, 19)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Token", token);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                JSONObject body = new JSONObject();
                try {
                    // hipId and counterId are read from the activity when getBody runs, not when
                    // the button is clicked.
                    body.put("hipId", activity.hipId);
                    body.put("counterId", activity.counterId);
                    body.put("abhaAddress", profile.abhaAddress);
                    body.put("abhaNumber", profile.abhaNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        request.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
