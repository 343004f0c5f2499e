/*
 * getBody builds the JSON when the request is sent, reading from the activity. It puts txnId, then
 * the profile extra's names, gender and birth-date parts. For type 2 it also adds the chosen
 * address, the "mobileNo" extra and the address extra's fields.
 */
package app.abha.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity;

import java.nio.charset.StandardCharsets;

import model.AbhaAddress;
import model.AbhaProfile;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringRequest;

/**
 * JSON POSTs of the mobile flow's address chooser. Type 1 asks for address suggestions for the OTP
 * session ({"txnId"} and the names the form collected, the "ABHA_PROFILE" extra). Type 2 registers
 * the chosen address with that profile, the "ADDRESS_DETAILS" extra and the mobile number.
 */
public final class PhrRegistrationRequest extends StringRequest {
    public final AbhaRegistrationActivity activity;
    public final int type;

    public PhrRegistrationRequest(AbhaRegistrationActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener, int type) {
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
            body.put("txnId", activity.txnId);
            // getSerializableExtra returns null when the extra is missing. The profile keys are
            // then left out, and type 1 sends only txnId.
            AbhaProfile profile = (AbhaProfile) activity.getIntent().getSerializableExtra("ABHA_PROFILE");
            if (profile != null) {
                body.put("firstName", profile.firstName);
                body.put("middleName", profile.middleName);
                body.put("lastName", profile.lastName);
                body.put("gender", profile.gender);
                body.put("dayOfBirth", profile.dayOfBirth);
                body.put("monthOfBirth", profile.monthOfBirth);
                body.put("yearOfBirth", profile.yearOfBirth);
            }
            // Only type 2 adds the registration fields; type 1 and any other value stop after the
            // profile.
            if (type == 2) {
                AbhaAddress address = (AbhaAddress) activity.getIntent().getSerializableExtra("ADDRESS_DETAILS");
                body.put("phrAddress", activity.selectedPhr);
                // The mobile number comes from the intent's "mobileNo" extra, which the profile
                // form copied forward with its other extras.
                body.put("mobile", activity.getIntent().getStringExtra("mobileNo"));
                // Without the address extra, phrAddress and mobile are still sent, but no address
                // keys.
                if (address != null) {
                    body.put("address", address.addressLine);
                    body.put("pincode", address.pincode);
                    body.put("stateName", address.stateName);
                    body.put("districtName", address.districtName);
                    body.put("stateCode", address.stateCode);
                    body.put("districtCode", address.districtCode);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
