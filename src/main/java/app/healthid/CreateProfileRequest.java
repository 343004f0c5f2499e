/*
 * A StringRequest subclass that carries seven profile values. The constructor passes the URL and
 * both callbacks to the superclass and keeps the values, and getParams returns them in a map.
 */
package app.healthid;

import app.network2.StringRequest;
import java.util.HashMap;
import java.util.Map;

public final class CreateProfileRequest extends StringRequest {
    public final String email;
    public final String firstName;
    public final String healthId;
    public final String lastName;
    public final String middleName;
    public final String password;
    public final String txnId;

    /**
     * str2 to str8 are taken in the order email, firstName, healthId, lastName, middleName,
     * password, txnId, and passing them in another order swaps the values without any error.
     */
    public CreateProfileRequest(String str, androidx.fragment.app.f_2 listener, AadhaarPrefillListener aadhaarPrefillListener, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        super(1, str, listener, aadhaarPrefillListener);
        this.email = str2;
        this.firstName = str3;
        this.healthId = str4;
        this.lastName = str5;
        this.middleName = str6;
        this.password = str7;
        this.txnId = str8;
    }

    @Override
    public final Map getParams() {
        // A new map is built on each call, and profilePhoto is always an empty string.
        HashMap hashMap = new HashMap();
        hashMap.put("email", this.email);
        hashMap.put("firstName", this.firstName);
        hashMap.put("healthId", this.healthId);
        hashMap.put("lastName", this.lastName);
        hashMap.put("middleName", this.middleName);
        hashMap.put("password", this.password);
        hashMap.put("profilePhoto", "");
        hashMap.put("txnId", this.txnId);
        return hashMap;
    }
}
