/*
 * Collects a new patient's details, checks them, and asks for consent before handing them on for
 * registration. onCreate binds the form, fills three spinners from fixed arrays, puts the
 * session's mobile number into a locked field, and queues a request to
 * AppConstants.registrationUrl. The selection fields are public and start at "-1", and the spinner
 * listeners are each given this activity. registerUser reads those fields as they stand when it
 * runs. It stops at the first empty required text box, then runs one ordered chain of checks,
 * queues a patient lookup, and on success opens a consent dialog whose Proceed listener receives
 * the collected values.
 */
package com.lanrano.aiimsgeneric;

import app.network.RetryPolicy;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.f_2;

import com.lanrano.aiimsgorakhpur.R;

import androidx.appcompat.app.ActionBar;
import app.response2.ActivityHost;

import app.util.ErrorHandler;

import app.handlers.SessionHandler;

import net.bohush.geometricprogressview.GeometricProgressView;


import app.registration.FieldSpinnerListener;
import app.registration.PatientLookupCallback;
import app.registration.RegistrationJsonCallback;
import app.registration.RegistrationResponseHandler;
import app.registration.RegistrationRetryListener;
import app.registration.StateSpinnerListener;
import app.registration.TermsCheckListener;

import app.network2.StringRequest;

import app.response.AppConstants;
import app.response.ResponseHandler;

import app.util.StringUtils;

import validation.RegistrationValidator;

import java.util.ArrayList;
import java.util.Objects;

public class RegistrationActivity extends ActivityHost {

    public EditText efName, eAge, fatherName, motherName, spouseName, eMobile, eEmail, eAddress;
    /**
     * The three selections are reset in onCreate: gender and marital status to "-1", which
     * registerUser treats as nothing chosen, and the age unit to " Yr", matching "Years", the
     * first entry of its spinner.
     */
    public String selectedGender = "", ageUnitSuffix = "", selectedMaritalStatus = "";
    public final String wsClientName = "YOUR_WS_CLIENT_ID";
    public final String clientKey = "YOUR_WS_CLIENT_SECRET";
    public Button registerButton;
    public SessionHandler session;
    public Spinner stateSpinner, districtSpinner;
    public GeometricProgressView progressView;
    /**
     * selectedIndex and DEFAULT_INDEX are not read anywhere in this class.
     */
    public int selectedIndex = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * "-1" is the sentinel that registerUser rejects as "State is a mandatory field!", so a state
     * must be picked through stateSpinner before validation can pass.
     */
    public String selectedStateId = "-1";
    /**
     * Same sentinel as selectedStateId, checked right after it, so a missing state is reported
     * before a missing district.
     */
    public String selectedDistrictId = "-1";

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ActionBar ab = getSupportActionBar();
        // requireNonNull throws at once if the theme gives this activity no action bar; the Up
        // arrow enabled here is handled in onOptionsItemSelected.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);

        session = new SessionHandler(this);
        progressView = findViewById(R.id.progress_view);
        efName = findViewById(R.id.efname);
        eAge = findViewById(R.id.eage);
        fatherName = findViewById(R.id.fathername);
        motherName = findViewById(R.id.mothername);
        spouseName = findViewById(R.id.spousename);
        eMobile = findViewById(R.id.emobile);
        eEmail = findViewById(R.id.eemail);
        eAddress = findViewById(R.id.edt_address);
        Spinner gender = findViewById(R.id.sgender);
        Spinner ageUnit = findViewById(R.id.agemonth);
        Spinner maritalStatus = findViewById(R.id.maritalstatus);
        registerButton = findViewById(R.id.btn_register);
        // The mobile box is locked and filled from the session, so registerUser's mobile checks
        // test the stored number, not anything typed.
        eMobile.setEnabled(false);

        String[] genderList = {"Select Gender", "Male", "Female", "Transgender"};
        String[] ageUnitList = {"Years", "Months", "Weeks", "Days"};
        String[] maritalStatusList = {"Select Marital Status", "Unmarried", "Divorced", "Married", "Other", "Separated", "Widow / Widower"};
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, genderList);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender.setAdapter(genderAdapter);
        selectedGender = "-1";
        // The last argument tells the shared FieldSpinnerListener which list it serves: 0 for
        // gender, 1 for age unit, 2 for marital status.
        gender.setOnItemSelectedListener(new FieldSpinnerListener(this, genderList, 0));
        ArrayAdapter<String> agemonthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ageUnitList);
        agemonthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageUnit.setAdapter(agemonthAdapter);
        ageUnitSuffix = " Yr";
        ageUnit.setOnItemSelectedListener(new FieldSpinnerListener(this, ageUnitList, 1));
        ArrayAdapter<String> maritalStatusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, maritalStatusList);
        maritalStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        maritalStatus.setAdapter(maritalStatusAdapter);
        this.selectedMaritalStatus = "-1";
        maritalStatus.setOnItemSelectedListener(new FieldSpinnerListener(this, maritalStatusList, 2));
        stateSpinner = findViewById(R.id.sstate);
        districtSpinner = findViewById(R.id.sdistrict);
        // One listener class serves both address spinners, told apart by 0 for state and 1 for
        // district.
        stateSpinner.setOnItemSelectedListener(new StateSpinnerListener(this, 0));
        districtSpinner.setOnItemSelectedListener(new StateSpinnerListener(this, 1));
        eMobile.setText(session.getMobileNo());
        ArrayList<Object> list = new ArrayList<>();
        // A list is passed into the success callback together with this activity;
        // RegistrationResponseHandler's tag 1 marks this request, and the lookup and OTP requests
        // use tags 3 and 5.
        StringRequest sr = new StringRequest(0, AppConstants.registrationUrl, new f_2(5, this, list), new RegistrationResponseHandler(this, 1));
        sr.setRetryPolicy(new RetryPolicy(50000));
        // Every request in this class is handed to the shared ResponseHandler instance through
        // setConfig, not sent directly.
        ResponseHandler.getInstance(this).setConfig(sr);
    }

    /**
     * Builds the OTP URL by appending value as given, then "&smsFlag=0"; name, gender, age and str
     * only travel on to PatientLookupCallback, which also gets value and an empty list.
     */
    public final void requestOtp(String value, String name, String gender, String age, String str) {
        ArrayList<Object> list = new ArrayList<Object>();
        StringRequest r = new StringRequest(0, AppConstants.otpUrl + value + "&smsFlag=0", new PatientLookupCallback(RegistrationActivity.this, value, list, name, gender, age, str), new RegistrationResponseHandler(RegistrationActivity.this, 5));
        ResponseHandler.getInstance(this).setConfig(r);
    }


    /**
     * Runs in two stages: the nested blocks show an inline error on the first empty box among
     * name, age, father, mother and address, then fall through to focus it; only when all five
     * have text does the validator chain run.
     */
    public void registerUser(View view) {
        String name = StringUtils.textOf(efName);
        View viewToFocus = null;
        int flag = 0;
        if (TextUtils.isEmpty(name)) {
            efName.setError("Please Enter Patient's Name");
            viewToFocus = efName;
        } else {
            String age = StringUtils.textOf(eAge);
            if (TextUtils.isEmpty(age)) {
                eAge.setError("Please Enter Patient's Age");
                viewToFocus = eAge;
            } else {
                String fName = StringUtils.textOf(fatherName);
                if (TextUtils.isEmpty(fName)) {
                    fatherName.setError("Please Enter Patient's Father Name");
                    viewToFocus = fatherName;
                } else {
                    String mName = StringUtils.textOf(motherName);
                    if (TextUtils.isEmpty(mName)) {
                        motherName.setError("Please Enter Patient's Mother Name");
                        viewToFocus = motherName;
                    } else {
                        String sName = StringUtils.textOf(spouseName);
                        // State, district, gender and marital status come from the public fields
                        // set by the spinner listeners, read once here.
                        String sStateId = selectedStateId;
                        String sDistrictId = selectedDistrictId;
                        String mobile = eMobile.getText().toString();
                        String email = eEmail.getText().toString();
                        String add = StringUtils.textOf(eAddress);
                        if (TextUtils.isEmpty(add)) {
                            eAddress.setError("Please Enter Patient's Address");
                            viewToFocus = eAddress;
                        } else {
                            String sGender = selectedGender;
                            String sMaritalStatus = selectedMaritalStatus;
                            RegistrationValidator validator = new RegistrationValidator();
                            validator.valid = 1;
                            validator.activity = this;
                            // Only the first failing check is reported
                            if (name == null || name.equals("") || name.isEmpty()) {
                                validator.valid = 0;
                                validator.showMessage("Patient Name is mandatory!");
                            } else if (RegistrationValidator.isNumeric(name)) {
                                validator.valid = 0;
                                validator.showMessage("Patient name cannot be numeric!");
                            } else if (name.length() > 34) {
                                validator.valid = 0;
                                validator.showMessage("Patient name cannot be longer than 34 characters!");
                            } else if (add.isEmpty()) {
                                validator.valid = 0;
                                validator.showMessage("City/Village is a mandatory field!");
                            } else if (sStateId.equals("-1")) {
                                validator.valid = 0;
                                validator.showMessage("State is a mandatory field!");
                            } else if (sDistrictId.equals("-1")) {
                                validator.valid = 0;
                                validator.showMessage("District is a mandatory field!");
                            } else if (fName == null || fName.equals("") || fName.isEmpty()) {
                                validator.valid = 0;
                                validator.showMessage("Father's name is mandatory!");
                            } else if (RegistrationValidator.isNumeric(fName)) {
                                validator.valid = 0;
                                validator.showMessage("Father's name cannot be numeric!");
                            } else if (fName.length() > 34) {
                                validator.valid = 0;
                                validator.showMessage("Father's name cannot be longer than 34 characters!");
                            } else if (mName == null || mName.equals("") || mName.isEmpty()) {
                                validator.valid = 0;
                                validator.showMessage("Mother's name is mandatory!");
                            } else if (RegistrationValidator.isNumeric(mName)) {
                                validator.valid = 0;
                                validator.showMessage("Mother's name cannot be numeric!");
                            } else if (mName.length() > 34) {
                                validator.valid = 0;
                                validator.showMessage("Mother's name cannot be longer than 34 characters!");
                            } else if (RegistrationValidator.isNumeric(sName)) {
                                validator.valid = 0;
                                validator.showMessage("Spouse's name cannot be numeric!");
                            } else if (sName.length() > 34) {
                                validator.valid = 0;
                                validator.showMessage("Spouse's name cannot be longer than 34 characters!");
                            } else if (age.equals("")) {
                                validator.valid = 0;
                                validator.showMessage("Age is a mandatory field!");
                            } else if (age.charAt(0) == '0') {
                                validator.valid = 0;
                                validator.showMessage("Age cannot begin with 0!");
                            } else if (Integer.parseInt(age) > 125) {
                                validator.valid = 0;
                                validator.showMessage("Age cannot be greater than 125!");
                            } else if (sGender.equals("-1")) {
                                validator.valid = 0;
                                validator.showMessage("Gender is mandatory!");
                            } else if (sMaritalStatus.equals("-1")) {
                                validator.valid = 0;
                                validator.showMessage("Marital Status is mandatory!");
                            } else if (mobile == null || mobile.equals("")) {
                                validator.valid = 0;
                                validator.showMessage("Mobile Number is mandatory!");
                            } else if (mobile.length() != 10) {
                                validator.valid = 0;
                                validator.showMessage("Mobile Number should be of 10 digits!");
                            } else {
                                // A leading 0 is reported and then also fails the 6-9 check below
                                if (mobile.charAt(0) == '0') {
                                    validator.valid = 0;
                                    validator.showMessage("Please remove 0 before mobile number and enter the 10 digit mobile number!");
                                }
                                // First digits 0 to 5 fail; 6, 7, 8 and 9 pass on to the email
                                // check.
                                if (mobile.charAt(0) < '6') {
                                    validator.valid = 0;
                                    validator.showMessage("Mobile number should begin with 6, 7, 8 or 9!");
                                } else if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                    validator.valid = 0;
                                    validator.showMessage("Please enter a valid Email address.");
                                } else {
                                    validator.valid = 1;
                                }
                            }
                            // flag stays 0 when the chain hits any failing branch and becomes 1
                            // only through the final else above.
                            flag = validator.valid;

                            StringBuilder sb = new StringBuilder();
                            // This lookup request is built and queued whatever the validation
                            // result, before the flag is tested.
                            String str = sb.append(AppConstants.patientLookupUrl).append(AppConstants.HOSCODE).append("&patname=").append(ErrorHandler.encode(name)).append("&fathername=").append(ErrorHandler.encode(fName)).append("&mobileno=").append(mobile).append("&isvalid=1").toString();
                            RegistrationJsonCallback callback = new RegistrationJsonCallback(RegistrationActivity.this, mobile, name, fName, 1);
                            StringRequest stringRequest = new StringRequest(0, str, callback, new RegistrationResponseHandler(RegistrationActivity.this, 3));
                            ResponseHandler.getInstance(RegistrationActivity.this).setConfig(stringRequest);

                            if (flag == 1) {
                                final CheckBox checkbox = new CheckBox(RegistrationActivity.this);
                                checkbox.setText("I give consent to register and share data with " + getResources().getString(R.string.hosp_name) + ".");
                                final LinearLayout layout = new LinearLayout(RegistrationActivity.this);
                                // -1 is MATCH_PARENT, so the layout holding the checkbox fills the
                                // dialog's content area in both directions.
                                layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                                layout.setOrientation(LinearLayout.VERTICAL);
                                layout.addView(checkbox);
                                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                                builder.setView(layout);
                                builder.setTitle("Consent");
                                builder.setMessage("Do you want to proceed?");
                                // Only the name is encoded before going to the Proceed listener;
                                // the other strings are passed as they were entered.
                                name = ErrorHandler.encode(name);
                                builder.setPositiveButton("Proceed", new RegistrationRetryListener(RegistrationActivity.this, name, email, mobile, add, age, sDistrictId, sStateId, fName, mName, sName));
                                builder.setNegativeButton("Cancel", null);
                                AlertDialog ad = builder.create();
                                ad.show();
                                // getButton can return the button only after show(), so Proceed is
                                // disabled here, after showing, and TermsCheckListener is given
                                // both the checkbox and the dialog.
                                ad.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                                checkbox.setOnCheckedChangeListener(new TermsCheckListener(checkbox, ad));
                            }
                            // Returning here skips the focus step below, which is only for an
                            // empty required box.
                            return;
                        }
                    }
                }
            }
        }

        // Reached only from one of the five empty-box branches, each of which set viewToFocus, so
        // it is not null here.
        viewToFocus.setFocusable(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow enabled in onCreate is handled here; it closes the screen without
        // asking, and every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

}
