/*
 * Validates the typed ABHA number and, if it passes, sends it as a JSON POST to the search
 * endpoint with the profile's token in an X-Token header. The number, the intent and the activity
 * are captured when the button is clicked. The request reads them later, when it builds its
 * headers and body. Invalid input stops before the progress dialog opens. Once the request is
 * under way, an error dismisses the dialog and passes to ErrorHandler.
 */
package linkhelpers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.ResponseHandler;
import app.util.ErrorHandler;

/**
 * Continue on the link/delink ABHA number screen: checks the 14-digit number (the input watcher's
 * dashes are dropped) and looks it up for the signed-in profile (the "token" extra). The reply
 * (callbacks2 CallbackDispatcher kind 10) keeps the number and asks for an OTP with the offered
 * auth method.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public static final String SEARCH_URL = "https://hip.portal.example/hip/phr/login/abhano/search";
    public final LinkABHANumberActivity activity;

    public ContinueClickListener(LinkABHANumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dashes are removed before trimming, so "1234-5678-9012-34" becomes a 14-character string
        // and passes; the check counts characters.
        final String number = activity.abhaInput.getText().toString().replace("-", "").trim();
        if (TextUtils.isEmpty(number) || number.length() != 14) {
            activity.abhaInput.setError("Please enter the 14 digit ABHA number");
            activity.abhaInput.requestFocus();
            return;
        }
        // Shown only after validation, so a rejected number never leaves a dialog open.
        activity.progressDialog.show();
        // Read once here; getHeaders later takes the token extra from this same intent, and a
        // missing extra gives a null header value.
        final Intent intent = activity.getIntent();
        Request request = new StringRequest(Request.Method.POST, SEARCH_URL,
                new app.callbacks2.CallbackDispatcher(activity, 10), error -> {
                    activity.progressDialog.dismiss();
                    ErrorHandler.handleError(activity, error);
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Token", intent.getStringExtra("token"));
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
                    // number is a captured final, so every rebuild of the body sends the value
                    // from the click.
                    body.put("abhaNumber", number);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        request.setRetryPolicy(new RetryPolicy(10000));
        // Hands the built request to this activity's shared ResponseHandler instance.
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
