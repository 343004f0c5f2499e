/*
 * Volley callbacks for CreateHealthID. A success body is parsed as JSON: status "1" prefills the
 * form from its keys and locks each field it fills, while "0" and every other status show a
 * generic error dialog whose OK button is handled by RedirectOnClickListener. Gender and state
 * arrive as text and are resolved against the screen's genderList and stateList through
 * LookupTextMatcher, which stores both a display label and a code, and the matched state code then
 * drives loadDistricts. Request errors go to ErrorHandler, and submit is also re-enabled for every
 * action code except 0.
 */
package app.healthid;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;

import com.lanrano.aiimsgeneric.ABDMHealthId.CreateHealthID;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ErrorHandler;

public final class CreateHealthIdListener implements Response.ErrorListener, Response.Listener {
    /**
     * Chosen by the caller and read only in onErrorResponse; the success path ignores it.
     */
    public final int action;
    public final CreateHealthID activity;

    public CreateHealthIdListener(CreateHealthID createHealthID, int i) {
        this.action = i;
        this.activity = createHealthID;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i;
        switch (this.action) {
            // Action 0 only reports the error and leaves submitButton in whatever state it was.
            case 0:
                i = CreateHealthID.methodGet;
                CreateHealthID createHealthID = this.activity;
                createHealthID.getClass();
                ErrorHandler.handleError(createHealthID, requestError);
                return;
            case 1:
                CreateHealthID createHealthID2 = this.activity;
                createHealthID2.submitButton.setEnabled(true);
                ErrorHandler.handleError(createHealthID2, requestError);
                return;
            default:
                CreateHealthID createHealthID3 = this.activity;
                createHealthID3.submitButton.setEnabled(true);
                ErrorHandler.handleError(createHealthID3, requestError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        int i = CreateHealthID.methodGet;
        CreateHealthID createHealthID = this.activity;
        createHealthID.getClass();
        // A null body is ignored, with no dialog and no change to the form.
        if (str != null) {
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(str);
                String string = jSONObject.getString("status_code");
                // Status "0" and any other non-"1" value show the same message; they differ only
                // in the code handed to RedirectOnClickListener, 1 for "0" and 2 otherwise.
                if (!string.equalsIgnoreCase("1")) {
                    if (string.equalsIgnoreCase("0")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(createHealthID);
                        builder.setMessage("Something went wrong.Please try again later.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new RedirectOnClickListener(createHealthID, 1));
                        builder.create().show();
                        return;
                    }
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(createHealthID);
                    builder2.setMessage("Something went wrong.Please try again later.");
                    builder2.setCancelable(true);
                    builder2.setPositiveButton("OK", new RedirectOnClickListener(createHealthID, 2));
                    builder2.create().show();
                    return;
                }
                // Each key is read in its own try, so a missing key skips just that field and the
                // fields after it still fill.
                try {
                    String string2 = jSONObject.getString("fname");
                    createHealthID.firstNameField.setText(string2);
                    createHealthID.firstNameField.setEnabled(false);
                } catch (JSONException unused) {
                }
                try {
                    String string3 = jSONObject.getString("mname");
                    createHealthID.middleNameField.setText(string3);
                    createHealthID.middleNameField.setEnabled(false);
                } catch (JSONException unused2) {
                }
                try {
                    String string4 = jSONObject.getString("lname");
                    createHealthID.lastNameField.setText(string4);
                    createHealthID.lastNameField.setEnabled(false);
                } catch (JSONException unused3) {
                }

                try {
                    // The gender text is matched against genderList, and the first match's name is
                    // shown while its code is kept in gender. With no match, list.get(0) throws
                    // IndexOutOfBoundsException and the field is skipped.
                    String string7 = jSONObject.getString("gender");
                    List list = (List) createHealthID.genderList.stream().filter(new LookupTextMatcher(string7, 0)).collect(Collectors.toList());
                    String str2 = ((StateLookupItem) list.get(0)).name;
                    createHealthID.gender = ((StateLookupItem) list.get(0)).code;
                    // The label goes to ConfirmLinking as "gender", as a picked gender's does.
                    createHealthID.extraText1 = str2;
                    createHealthID.genderInput.setText(str2);
                    createHealthID.genderInput.setEnabled(false);
                } catch (JSONException | IndexOutOfBoundsException unused6) {
                }
                try {
                    String string10 = jSONObject.getString("address");
                    createHealthID.addressField.setText(string10);
                    createHealthID.addressField.setEnabled(false);
                } catch (JSONException unused7) {
                }
                // The state text is matched with LookupTextMatcher mode 1 against stateList, whose
                // entries are read as DistrictLookupItem.
                try {
                    String string11 = jSONObject.getString("statecode");
                    List list2 = (List) createHealthID.stateList.stream().filter(new LookupTextMatcher(string11, 1)).collect(Collectors.toList());
                    String str3 = ((DistrictLookupItem) list2.get(0)).name;
                    createHealthID.stateInput.setText(str3);
                    // ConfirmLinking reads the "state" label and fails on null.
                    createHealthID.extraText2 = str3;
                    // The code is stored in state in the same expression that passes it to
                    // loadDistricts, so districts load for the state just matched; with no match,
                    // get(0) throws first, so neither runs and stateInput stays editable.
                    createHealthID.loadDistricts(createHealthID.state = ((DistrictLookupItem) list2.get(0)).code);
                    createHealthID.stateInput.setEnabled(false);
                } catch (JSONException | IndexOutOfBoundsException unused10) {
                }
                try {
                    String string12 = jSONObject.getString("districtcode");
                    List list3 = (List) createHealthID.districtList.stream().filter(new LookupTextMatcher(string12, 2)).collect(Collectors.toList());
                } catch (JSONException unused13) {
                }
                // mobileno is filled and locked the same way as the name fields.
                try {
                    String string13 = jSONObject.getString("mobileno");
                    createHealthID.mobileNoField.setText(string13);
                    createHealthID.mobileNoField.setEnabled(false);
                } catch (JSONException unused14) {
                }
            } catch (JSONException e) {
                // A body that is not JSON or lacks status_code ends here; submit is re-enabled so
                // the user can try again.
                e.printStackTrace();
                createHealthID.submitButton.setEnabled(true);
            }
        }
    }
}
