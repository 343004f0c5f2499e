/*
 * Builds the POST request that registers a new patient. The constructor captures the form values
 * from the registration screen. getParams turns them into form fields, along with fixed values and
 * the hospital code. getHeaders adds HTTP Basic credentials taken from the activity only when type
 * is 0. The age unit is read from the activity when parameters are built, not when the request is
 * constructed.
 */
package app.registration;

import android.util.Base64;

import app.network2.StringRequest;
import app.response.AppConstants;
import com.lanrano.aiimsgeneric.RegistrationActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PatientRegistrationRequest extends StringRequest {

    public final int type;
    public final String mmrtMobileNo, isPaymentDone, isGatewayAvailable, fatherName, motherName, spouseName,
            maritalStatus, stateCode, districtCode,
            patName, crNo, age, patGender, countryCode, email, address;
    public final RegistrationActivity activity;

    public PatientRegistrationRequest(RegistrationActivity activity, String url, RegistrationJsonCallback listener, RegistrationResponseHandler responseHandler, String patGender,
                                      String patName, String email, String mmrtMobileNo, String address, String age, String districtCode, String stateCode,
                                      String fatherName, String motherName, String spouseName, String maritalStatus, int type) {
        // 1 = POST
        super(1, url, listener, responseHandler);
        this.type = type;
        this.activity = activity;
        this.patGender = patGender;
        this.patName = patName;
        // A new registration has no CR number yet, so "0" is always sent.
        this.crNo = "0";
        this.email = email;
        this.mmrtMobileNo = mmrtMobileNo;
        this.address = address;
        this.age = age;
        // Country code and both payment flags are fixed here and cannot be set through the
        // constructor.
        this.countryCode = "IND";
        this.districtCode = districtCode;
        this.stateCode = stateCode;
        this.fatherName = fatherName;
        this.motherName = motherName;
        this.spouseName = spouseName;
        this.maritalStatus = maritalStatus;
        isPaymentDone = "0";
        isGatewayAvailable = "0";
    }

    @Override
    public final Map<String, String> getParams() {
        // The switch has only a default branch, so every type sends the same parameter set.
        switch (type) {

            default:
                HashMap<String, String> params = new HashMap<>();

                params.put("patGender", patGender);
                params.put("patName", patName);
                params.put("patCrNo", crNo);

                params.put("email", email);
                params.put("patMobileNo", mmrtMobileNo);
                params.put("address", address);
                params.put("hospCode", String.valueOf(AppConstants.HOSCODE));
                // The suffix comes from activity.ageUnitSuffix at send time. If the unit spinner
                // changes after construction, the new unit is sent, for example "30" plus " Mth"
                // gives "30 Mth".
                params.put("patAge", age + activity.ageUnitSuffix);

                params.put("country_code", countryCode);
                params.put("district_code", districtCode);
                params.put("state_code", stateCode);

                params.put("fatherName", fatherName);
                params.put("motherName", motherName);
                params.put("spouseName", spouseName);
                params.put("maritalStatus", maritalStatus);

                params.put("isPaymentDone", isPaymentDone);
                params.put("isGatewayAvailable", isGatewayAvailable);

                return params;
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Only type 0 sends credentials; any other type sends no extra headers.
        switch (type) {
            case 0:
                HashMap<String, String> headers = new HashMap<>();
                String credentials = activity.wsClientName + ":" + activity.clientKey;
                // NO_WRAP keeps the Base64 text on a single line without a trailing newline, which
                // the header value requires. For example, "name:key" encodes to one unbroken token
                // after "Basic ".
                String auth = "Basic "
                        + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                headers.put("Authorization", auth);
                return headers;
            default:
                return Collections.emptyMap();
        }
    }
}
