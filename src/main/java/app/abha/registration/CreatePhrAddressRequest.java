/*
 * Both request types send a JSON body built in getBody, so the values are read from the activity
 * when the request is sent rather than when it is created.
 */
package app.abha.registration;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;

/**
 * JSON POSTs of the ABHA-number address chooser. Type 1 asks for address suggestions for the OTP
 * session ({"txnId"}); type 2 creates the chosen address ({"txnId", "phrAddress": the spinner's
 * selection}).
 */
public final class CreatePhrAddressRequest extends StringRequest {
    public final CreatePhrAddressActivity activity;
    public final int type;

    public CreatePhrAddressRequest(CreatePhrAddressActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener, int type) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        JSONObject body = new JSONObject();
        try {
            // Every type sends txnId. Only type 2 adds the address; any other type sends txnId
            // alone.
            body.put("txnId", activity.txnId);
            if (type == 2) {
                // org.json leaves out a key whose value is null, so a null selection or txnId is
                // simply missing from the body.
                body.put("phrAddress", activity.selectedAddress);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
