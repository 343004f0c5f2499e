/*
 * Processes two different string replies, chosen by branch: 0 handles the health id creation reply
 * on a CreateHealthID screen, and any other value handles a patient details lookup for a
 * PatientHomeFragment. The untyped target, resultList, index and flag fields are cast per branch,
 * so the caller must supply matching types. In branch 0 the last three are Strings; otherwise
 * resultList is an ArrayList that receives the parsed patients, index is an Integer position and
 * flag is a Boolean. baseValue is the part before the suffix of the new id in branch 0, and the
 * mobile number saved to the session otherwise.
 */
package app.healthid;

import com.android.volley.Response;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.ABDMHealthId.ConfirmLinking;
import com.lanrano.aiimsgeneric.ABDMHealthId.CreateHealthID;

import app.common2.PatientHomeFragment;
import app.handlers.SessionHandler;
import app.model.PatientDetails;
import app.json.JsonSerializer;
import app.util.ErrorHandler;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the JSON responses of the health id submit request and of the patient details request.
 * */

public final class HealthIdResponseHandler implements Response.Listener {
    /** Selects which response this handler processes. */
    public final int branch;
    public final Object target;
    public final String baseValue;
    public final Serializable resultList;
    public final Object index;
    public final Object flag;


    public HealthIdResponseHandler(Object target, String baseValue, Serializable resultList, Object index, Object flag, int branch) {
        this.branch = branch;
        this.target = target;
        this.baseValue = baseValue;
        this.resultList = resultList;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void onResponse(Object response) {
        switch (branch) {
        case 0: {
            CreateHealthID activity = (CreateHealthID) this.target;
            // These three Strings are forwarded unchanged below as the yob, mobileno and address
            // extras respectively.
            String months = (String) this.resultList;
            String healthNumberOfYears = (String) this.index;
            String districtName = (String) this.flag;
            final String healthIdResponse = (String) response;
            // Check if response is not null
            if (healthIdResponse != null) {
                try {
                    // Convert JSON Object
                    JSONObject jsonResponse = new JSONObject(healthIdResponse);

                    // getString throws JSONException when status_code is missing, which lands in
                    // the catch below and re-enables the submit button.
                    String prn = jsonResponse.getString("status_code");
                    if (prn.equalsIgnoreCase("1")) {
                        // The created id is baseValue followed by the fixed domain suffix, and it
                        // is passed on as the healthid extra.
                        String healthId = baseValue + "@abdm";
                        // An empty middle name is left out so the display name keeps single
                        // spaces: first and last only give "First Last", otherwise "First Middle
                        // Last".
                        if (activity.middleName.equalsIgnoreCase("")) {
                            activity.extraText4 = activity.firstName + " " + activity.lastName;
                        } else {
                            activity.extraText4 = activity.firstName + " " + activity.middleName + " " + activity.lastName;
                        }

                        Intent link1 = new Intent(activity, ConfirmLinking.class);
                        link1.putExtra("name", activity.extraText4);
                        link1.putExtra("healthid", healthId);
                        link1.putExtra("yob", months);
                        // extraText1, extraText2 and extraText3 hold the labels chosen through
                        // SuggestionClickListener kind 0, kind 1 and its default kind
                        // respectively.
                        link1.putExtra("gender", activity.extraText1);
                        link1.putExtra("mobileno", healthNumberOfYears);
                        link1.putExtra("address", districtName);
                        link1.putExtra("state", activity.extraText2);
                        link1.putExtra("district", activity.extraText3);
                        link1.putExtra("crno", activity.crNo);
                        link1.putExtra("actionflag", activity.extraValue);
                        activity.startActivity(link1);
                        activity.finish();
                    } else if (prn.equalsIgnoreCase("0")) {
                        // Status 0 shows the server message, and its OK button uses
                        // RedirectOnClickListener kind 3, which stays on the screen and re-enables
                        // the submit button.
                        String Message = jsonResponse.getString("message");
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(Message);
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new RedirectOnClickListener(activity, 3));
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    } else {

                        // Any other status shows a fixed message whose OK button uses kind 0,
                        // which opens the patient home screen and finishes this one.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Unable to register patient.Please try again later.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new RedirectOnClickListener(activity, 0));
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.submitButton.setEnabled(true);
                }

            }
            break;
        }
        default: {
            PatientHomeFragment fragment = (PatientHomeFragment) this.target;
            ArrayList list = (ArrayList) this.resultList;
            Integer selectedIndex = (Integer) this.index;
            Boolean flagValue = (Boolean) this.flag;
            final String jsonNp2 = (String) response;
            try {

                SessionHandler sessionHandler = new SessionHandler(fragment.getActivity());
                // Re-decode the response text as UTF-8
                String strNew = new String(jsonNp2.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);

                JSONObject responseData = new JSONObject(strNew);
                // The mobile number is stored before the patient array is read, so it is saved
                // even when patientdetails is empty or missing; a missing key throws and goes to
                // the catch.
                sessionHandler.setMobileNo(baseValue);
                JSONArray patients = responseData.getJSONArray("patientdetails");

                // An empty array only shows a toast, and leaves the list, the other session values
                // and started untouched.
                if (patients.length() == 0) {
                    Toast.makeText(fragment.getActivity(), "No other record found", Toast.LENGTH_SHORT).show();
                } else {
                    // These holders are declared outside the loop, so a key absent from one record
                    // keeps the value taken from an earlier record, and stays empty only when no
                    // earlier record had that key.
                    String crno = "";
                    String mobile = "";
                    String firstname = "";
                    String middlename = "";
                    String lastname = "";
                    String age = "";
                    String gender = "";
                    String father = "";
                    String mother = "";
                    String spouse = "";
                    String city = "";
                    String state = "";
                    String district = "";
                    String email = "";
                    String healthId = "";
                    String regcardExp = "";

                    for (int i = 0; i < patients.length(); i++) {
                        JSONObject obj1 = patients.getJSONObject(i);
                        if (obj1.has("crno")) {
                            crno = obj1.getString("crno");
                        }
                        if (obj1.has("mobileNo")) {
                            mobile = obj1.getString("mobileNo");
                        }
                        if (obj1.has("firstName")) {
                            firstname = obj1.getString("firstName");
                        }
                        if (obj1.has("lastName")) {
                            lastname = obj1.getString("lastName");
                        }
                        if (obj1.has("middleName")) {
                            middlename = obj1.getString("middleName");
                        }
                        if (obj1.has("age")) {
                            age = obj1.getString("age");
                        }
                        if (obj1.has("gender")) {
                            gender = obj1.getString("gender");
                        }
                        if (obj1.has("fatherName")) {
                            father = obj1.getString("fatherName");
                        }
                        if (obj1.has("motherName")) {
                            mother = obj1.getString("motherName");
                        }
                        if (obj1.has("spouseName")) {
                            spouse = obj1.getString("spouseName");
                        }
                        if (obj1.has("city")) {
                            city = obj1.getString("city");
                        }
                        if (obj1.has("stateId")) {
                            state = obj1.getString("stateId");
                        }
                        if (obj1.has("districtId")) {
                            district = obj1.getString("districtId");
                        }
                        if (obj1.has("email")) {
                            email = obj1.getString("email");
                        }
                        if (obj1.has("ndhmHealthId")) {
                            healthId = obj1.getString("ndhmHealthId");
                        }
                        if (obj1.has("ndhmPatHealthId")) {
                            obj1.getString("ndhmPatHealthId");
                        }

                        // Only a present, non-empty regcardExp is parsed. The text before its
                        // first space must match yyyy-MM-dd and is rewritten as dd-MMM-yyyy with
                        // US English month names, and a parse failure throws into the catch.
                        // Visibility is set per record, so the last record decides whether
                        // regCardExpLayout is shown.
                        if (obj1.has("regcardExp") && !obj1.getString("regcardExp").isEmpty()) {
                            String date2 = obj1.getString("regcardExp").split(" ")[0];

                            Date date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date2);
                            regcardExp = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(date1);
                            fragment.regCardExpLayout.setVisibility(View.VISIBLE);
                        } else {
                            fragment.regCardExpLayout.setVisibility(View.GONE);
                        }

                        // With no middle name the first name is used as is; otherwise first and
                        // middle names are joined with a space and passed through
                        // ErrorHandler.formatName. The last name is kept separately in
                        // PatientDetails.
                        String displayName = firstname;
                        if (!middlename.equals("")) {
                            displayName = ErrorHandler.formatName(firstname + " " + middlename);
                        }
                        PatientDetails curpatient = new PatientDetails(crno, mobile, displayName, lastname, age, gender,
                                father, mother, spouse, city, state, district, email, healthId, regcardExp);
                        // Records are appended, so any entries already in the passed list stay
                        // ahead of them.
                        list.add(curpatient);
                    }

                    sessionHandler.setModuleName("patientlogin");
                    sessionHandler.markMultiCr();

                    // The position is checked against the whole list, including any earlier
                    // entries. When it is past the end, no patient is selected, but the list is
                    // still saved below.
                    if (selectedIndex < list.size()) {
                        PatientDetails entry = (PatientDetails) list.get(selectedIndex);
                        sessionHandler.savePatientDetails(entry);
                        sessionHandler.setPatName(ErrorHandler.formatName(entry.formatName()));
                        // The entry's remarks, diagnosis and encounterType fields are what get
                        // stored as the CR number, health id and card expiry.
                        sessionHandler.setCrNo(entry.remarks);
                        sessionHandler.setNdhmHealthId(entry.diagnosis);
                        sessionHandler.setRegCardExp(entry.encounterType);
                    }

                    // A copy of the full list is serialized, so the session holds every record,
                    // not only the selected one.
                    sessionHandler.setCrList(new JsonSerializer().serialize(new ArrayList<>(list)));

                    // started is cleared only after handleAbhaStatus runs with the Boolean flag,
                    // and in the catch on any failure.
                    fragment.handleAbhaStatus(sessionHandler, flagValue);
                    fragment.started = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                fragment.started = false;
            }
            break;
        }
        }
    }
}
