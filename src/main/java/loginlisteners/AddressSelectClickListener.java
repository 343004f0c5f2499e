/*
 * Reads the checked radio button's label as the ABHA address and posts it as JSON to the
 * user-token endpoint, together with the transaction id and login method. If nothing is checked,
 * it shows a toast and sends nothing. txnId and loginMethod are fixed when the listener is built,
 * while the address is read on each click. No custom headers are set, unlike the share and search
 * requests.
 */
package loginlisteners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.ResponseHandler;

/**
 * Confirm on the ABHA-address chooser after an OTP sign-in: signs in with the checked address for
 * the verified session ({"txnId", "phrAddress", "loginMethod"}). The reply (callbacks2
 * ResponseHandler kind 12) stores the session token and opens the profile; a failure closes the
 * dialog (callbacks2 CallbackDispatcher kind 14).
 */
public final class AddressSelectClickListener implements View.OnClickListener {
    public static final String USER_TOKEN_URL = "https://hip.portal.example/hip/phr/login/mobile/userToken";
    public final SelectAbhaAddressActivity activity;
    public final RadioGroup radioGroup;
    public final String loginMethod;
    public final String txnId;

    public AddressSelectClickListener(SelectAbhaAddressActivity activity, RadioGroup radioGroup, String loginMethod, String txnId) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.loginMethod = loginMethod;
        this.txnId = txnId;
    }

    @Override
    public void onClick(View view) {
        int checked = radioGroup.getCheckedRadioButtonId();
        // -1 is the RadioGroup value for no selection, so this returns before the dialog opens.
        if (checked == -1) {
            Toast.makeText(activity, "Please select an ABHA address", Toast.LENGTH_SHORT).show();
            return;
        }
        // findViewById on the group finds the checked button among its descendants, and the
        // button's visible text is what gets sent.
        final String phrAddress = ((RadioButton) radioGroup.findViewById(checked)).getText().toString();
        activity.progressDialog.show();
        Request request = new StringRequest(Request.Method.POST, USER_TOKEN_URL,
                new app.callbacks2.ResponseHandler(activity, 12), new app.callbacks2.CallbackDispatcher(activity, 14)) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                JSONObject body = new JSONObject();
                try {
                    // All three values are captured finals, so every rebuild of this request's
                    // body gives the same JSON.
                    body.put("txnId", txnId);
                    body.put("phrAddress", phrAddress);
                    body.put("loginMethod", loginMethod);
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
