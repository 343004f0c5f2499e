/*
 * Volley callbacks for a request sent from AadhaarCreateHealthID. A success body is parsed as
 * JSON, and when status_code is "1" the first, middle and last name fields are filled from fname,
 * mname and lname and then locked against editing. A failed request re-enables submit and passes
 * the error to ErrorHandler. The mode code is read only on the error path.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarCreateHealthID;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ErrorHandler;

public final class AadhaarPrefillListener implements Response.Listener, Response.ErrorListener {

    /**
     * Chosen by the caller and switched on only in onErrorResponse; onResponse does not read it.
     */
    public final int mode;
    public final AadhaarCreateHealthID activity;

    public AadhaarPrefillListener(AadhaarCreateHealthID activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        switch (this.mode) {
            case 0:
                AadhaarCreateHealthID aadhaarCreateHealthID = this.activity;
                aadhaarCreateHealthID.submitButton.setEnabled(true);
                Objects.toString(requestError);
                ErrorHandler.handleError(aadhaarCreateHealthID, requestError);
                return;
            default:
                AadhaarCreateHealthID aadhaarCreateHealthID2 = this.activity;
                aadhaarCreateHealthID2.submitButton.setEnabled(true);
                Objects.toString(requestError);
                ErrorHandler.handleError(aadhaarCreateHealthID2, requestError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        int i = AadhaarCreateHealthID.DEFAULT_CODE;
        AadhaarCreateHealthID aadhaarCreateHealthID = this.activity;
        aadhaarCreateHealthID.getClass();
        // A null body leaves every field and the submit button as they are.
        if (str != null) {
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(str);
                // Any other status, such as "0", leaves the fields untouched and shows no message.
                if (jSONObject.getString("status_code").equalsIgnoreCase("1")) {
                    // Each name has its own try, so a missing key skips only that field: a body
                    // with fname and lname but no mname fills two fields and leaves the middle
                    // name editable.
                    try {
                        String string = jSONObject.getString("fname");
                        aadhaarCreateHealthID.firstNameInput.setText(string);
                        aadhaarCreateHealthID.firstNameInput.setEnabled(false);
                    } catch (JSONException unused) {
                    }
                    try {
                        String string2 = jSONObject.getString("mname");
                        aadhaarCreateHealthID.middleNameInput.setText(string2);
                        aadhaarCreateHealthID.middleNameInput.setEnabled(false);
                    } catch (JSONException unused2) {
                    }
                    try {
                        String string3 = jSONObject.getString("lname");
                        aadhaarCreateHealthID.lastNameInput.setText(string3);
                        aadhaarCreateHealthID.lastNameInput.setEnabled(false);
                    } catch (JSONException unused3) {
                    }
                }
            } catch (JSONException e) {
                // Reached when the body is not valid JSON or has no status_code; submit is
                // re-enabled so the form can be sent again.
                e.printStackTrace();
                aadhaarCreateHealthID.submitButton.setEnabled(true);
            }
        }
    }
}
