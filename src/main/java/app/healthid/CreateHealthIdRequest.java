/*
 * Carries the fourteen form values needed to create a health id and hands them to the base
 * request, together with the fixed first argument 1, the target url, a HealthIdResponseHandler for
 * the reply and a CreateHealthIdListener. The values are captured once in final fields. getParams
 * then turns them into the name/value map sent as form fields, renaming some of them along the
 * way.
 */
package app.healthid;

import app.network2.TextRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request with the parameters to create a health id.
 * */
public final class CreateHealthIdRequest extends TextRequest {

    public final String mobileNumber;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String address;
    public final String dateOfBirth;
    public final String gender;
    public final String healthId;
    public final String password;
    public final String stateCode;
    public final String districtCode;
    public final String transactionId;
    public final String token;
    public final String overrideExisting;

    public CreateHealthIdRequest(String url, HealthIdResponseHandler listener,
                                 CreateHealthIdListener createHealthIdListener, String mobileNumber,
                                 String firstName, String middleName, String lastName,
                                 String address, String dateOfBirth, String gender, String healthId,
                                 String password, String stateCode, String districtCode,
                                 String transactionId, String token, String overrideExisting) {
        // The base constructor runs first, so the fields assigned below are still unset while it
        // executes.
        super(1, url, listener, createHealthIdListener);
        this.mobileNumber = mobileNumber;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.address = address;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.healthId = healthId;
        this.password = password;
        this.stateCode = stateCode;
        this.districtCode = districtCode;
        this.transactionId = transactionId;
        this.token = token;
        this.overrideExisting = overrideExisting;
    }


    /**
     * Returns the form parameters of the request.*/

    @Override
    public final Map<String, String> getParams() {
        // A fresh HashMap is built on each call, and a null field is kept as a null value rather
        // than skipped. The server keys differ from the field names in three places: mobileNumber
        // goes out as mobileNo, dateOfBirth as dob and transactionId as txnId.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobileNo", mobileNumber);
        params.put("firstName", firstName);
        params.put("middleName", middleName);
        params.put("lastName", lastName);
        params.put("address", address);
        params.put("dob", dateOfBirth);
        params.put("gender", gender);
        params.put("healthId", healthId);
        params.put("password", password);
        params.put("stateCode", stateCode);
        params.put("districtCode", districtCode);
        params.put("txnId", transactionId);
        params.put("token", token);
        params.put("overrideExisting", overrideExisting);
        return params;

    }
}
