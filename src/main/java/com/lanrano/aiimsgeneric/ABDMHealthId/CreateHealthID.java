/*
 * Collects the details for a new health ID and submits them along with the txnId and token that
 * arrived in the intent. onCreate loads the extras, fills fixed state and gender lists, and wires
 * three AutoCompleteTextView dropdowns to SuggestionClickListener. It also queues an ApiRequest
 * built with crNo. btn_Submit_Details reads gender, state and district from fields that this class
 * never assigns. Until other code holding this activity sets them, they stay null and submission
 * is refused. loadDistricts fetches the districts for a state code, and the date-of-birth field is
 * filled only through the date picker opened in onClick.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.abha.link.ApiRequest;
import app.dispatch3.CallbackDispatcher;
import app.util.ErrorHandler;
import app.handlers.SessionHandler;
import app.healthid.CreateHealthIdListener;
import app.healthid.CreateHealthIdRequest;
import app.profile.listeners.DateSetListener;
import app.healthid.DistrictLookupItem;
import app.healthid.DropdownTouchListener;
import app.healthid.HealthIdResponseHandler;
import app.healthid.StateLookupItem;
import app.healthid.SuggestionClickListener;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.task.SwitchTextWatcher;

import com.lanrano.aiimsgorakhpur.R;



import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class CreateHealthID extends AppCompatActivity implements View.OnClickListener {

    /**
     * Passed as the method of StringRequest; in com.android.volley.Request.Method, 0 is GET.
     */
    public static final int methodGet = 0;

    // UI components
    public EditText mobileNoField, firstNameField, middleNameField, lastNameField, dobField, phrAddressField, passwordField, confirmPasswordField, addressField;
    public AutoCompleteTextView genderInput, stateInput, districtInput;
    public TextView validationText;
    public LinearLayout validationLayout1, validationLayout2, validationLayout3, validationLayout4;
    public Button submitButton;
    public CardView validationCard1, validationCard2, validationCard3, validationCard4;

    //DATA
    public String mobileNo;
    public String txnId;
    public String token;
    public String firstName, middleName, lastName, gender, address, state, district, password, confirmPassword, healthId;
    public String dob;
    public String crNo;

    public int selectedDay, selectedMonth, selectedYear;
    /**
     * Sent as the revoke flag of every create request.
     */
    public final String defaultValue = "0";
    public final String extraValue = "1";
    public String extraText1, extraText2, extraText3, extraText4;

    //list
    public final ArrayList<DistrictLookupItem> districtList = new ArrayList<>();
    public final ArrayList<DistrictLookupItem> stateList = new ArrayList<>();
    public final ArrayList<StateLookupItem> genderList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_createhealthid);
        Toolbar s_tool = findViewById(R.id.patient_toolbar);
        setSupportActionBar(s_tool);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        new SessionHandler(CreateHealthID.this);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            txnId = extras.getString("TxnId");
            mobileNo = extras.getString("MobileNo");
            token = extras.getString("Token");
            crNo = extras.getString("crno");
        }

        {
            // Each entry pairs the state name shown in the dropdown with a code string; the order
            // of the adds is the dropdown order.
            stateList.add(new DistrictLookupItem("Andaman & Nicobar Islands", "35"));
            stateList.add(new DistrictLookupItem("Andhra Pradesh", "37"));
            stateList.add(new DistrictLookupItem("Arunachal Pradesh", "12"));
            stateList.add(new DistrictLookupItem("Assam", "18"));
            stateList.add(new DistrictLookupItem("Bihar", "10"));
            stateList.add(new DistrictLookupItem("Chandigarh", "94"));
            stateList.add(new DistrictLookupItem("Chhattisgarh", "22"));
            stateList.add(new DistrictLookupItem("Dadra & Nagar Haveli", "26"));
            stateList.add(new DistrictLookupItem("Daman & Diu", "25"));
            stateList.add(new DistrictLookupItem("Delhi", "97"));
            stateList.add(new DistrictLookupItem("Goa", "30"));
            stateList.add(new DistrictLookupItem("Gujarat", "24"));
            stateList.add(new DistrictLookupItem("Haryana", "96"));
            stateList.add(new DistrictLookupItem("Himachal Pradesh", "92"));
            stateList.add(new DistrictLookupItem("Jammu and Kashmir", "91"));
            stateList.add(new DistrictLookupItem("Jharkhand", "20"));
            stateList.add(new DistrictLookupItem("Karnataka", "29"));
            stateList.add(new DistrictLookupItem("Kerala", "32"));
            stateList.add(new DistrictLookupItem("Lakshadweep", "31"));
            stateList.add(new DistrictLookupItem("Madhya Pradesh", "23"));
            stateList.add(new DistrictLookupItem("Maharashtra", "27"));
            stateList.add(new DistrictLookupItem("Manipur", "14"));
            stateList.add(new DistrictLookupItem("Meghalaya", "17"));
            stateList.add(new DistrictLookupItem("Mizoram", "15"));
            stateList.add(new DistrictLookupItem("Nagaland", "13"));
            stateList.add(new DistrictLookupItem("Odisha", "21"));
            stateList.add(new DistrictLookupItem("Puducherry", "34"));
            stateList.add(new DistrictLookupItem("Punjab", "93"));
            stateList.add(new DistrictLookupItem("Rajasthan", "98"));
            stateList.add(new DistrictLookupItem("Sikkim", "11"));
            stateList.add(new DistrictLookupItem("Tamil Nadu", "28"));
            stateList.add(new DistrictLookupItem("Telangana", "33"));
            stateList.add(new DistrictLookupItem("Tripura", "16"));
            stateList.add(new DistrictLookupItem("Uttarakhand", "95"));
            stateList.add(new DistrictLookupItem("Uttar Pradesh", "99"));
            stateList.add(new DistrictLookupItem("West Bengal", "19"));
        }

        {
            // Each entry pairs a display label with a one-letter code: M, F or O.
            genderList.add(new StateLookupItem("Male", "M"));
            genderList.add(new StateLookupItem("Female", "F"));
            genderList.add(new StateLookupItem("Others", "O"));
        }

        mobileNoField = findViewById(R.id.abdmmobileno);
        firstNameField = findViewById(R.id.abdmfirstname);
        middleNameField = findViewById(R.id.abdmmiddlename);
        lastNameField = findViewById(R.id.abdmlastname);
        dobField = findViewById(R.id.abdmdob);
        genderInput = findViewById(R.id.abdmgender);
        phrAddressField = findViewById(R.id.abdmphraddress);
        passwordField = findViewById(R.id.abdmpassword);
        validationText = findViewById(R.id.validationtext);
        validationLayout1 = findViewById(R.id.validation1);
        validationLayout2 = findViewById(R.id.validation2);
        validationLayout3 = findViewById(R.id.validation3);
        validationLayout4 = findViewById(R.id.validation4);
        validationCard1 = findViewById(R.id.validationcard1);
        validationCard2 = findViewById(R.id.validationcard2);
        validationCard3 = findViewById(R.id.validationcard3);
        validationCard4 = findViewById(R.id.validationcard4);
        confirmPasswordField = findViewById(R.id.abdmconfirmpassword);
        addressField = findViewById(R.id.abdmaddress);
        stateInput = findViewById(R.id.abdmstate);
        districtInput = findViewById(R.id.abdmdistrict);
        submitButton = findViewById(R.id.btn_abdm_submit_details);

        // The date of birth can't be typed, because focus and cursor are turned off. A tap
        // therefore only reaches onClick, which opens a date picker.
        dobField.setOnClickListener(this);
        dobField.setCursorVisible(false);
        dobField.setFocusableInTouchMode(false);
        dobField.setFocusable(false);

        // The mobile number from the intent is shown but disabled, and submission takes mobileNo
        // from the field, not from this view.
        mobileNoField.setText(mobileNo);
        mobileNoField.setEnabled(false);

        validationText.setVisibility(View.VISIBLE);
        validationLayout1.setVisibility(View.VISIBLE);
        validationLayout2.setVisibility(View.VISIBLE);
        validationLayout3.setVisibility(View.VISIBLE);
        validationLayout4.setVisibility(View.VISIBLE);

        passwordField.addTextChangedListener(new SwitchTextWatcher(this, 2));

        {
            ArrayAdapter<StateLookupItem> FavActvtyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, genderList);
            AutoCompleteTextView appSpinner = findViewById(R.id.abdmgender);
            // A threshold of 1 shows suggestions after one typed character.
            appSpinner.setThreshold(1);
            appSpinner.setAdapter(FavActvtyAdapter);
            // Only the gender dropdown gets a touch listener. The index passed to each
            // SuggestionClickListener (0 gender, 1 state, 2 district) is the only thing that
            // differs between the three.
            appSpinner.setOnTouchListener(new DropdownTouchListener(appSpinner, 0));
            appSpinner.setOnItemClickListener(new SuggestionClickListener(this, FavActvtyAdapter, 0));

            ArrayAdapter<DistrictLookupItem> FavStateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, stateList);
            AutoCompleteTextView stateSpinner = findViewById(R.id.abdmstate);
            stateSpinner.setThreshold(1);
            stateSpinner.setAdapter(FavStateAdapter);
            stateSpinner.setOnItemClickListener(new SuggestionClickListener(this, FavStateAdapter, 1));

            ArrayAdapter<DistrictLookupItem> FavAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtList);
            AutoCompleteTextView districtSpinner = findViewById(R.id.abdmdistrict);
            districtSpinner.setThreshold(1);
            districtSpinner.setAdapter(FavAdapter);
            districtSpinner.setOnItemClickListener(new SuggestionClickListener(this, FavAdapter, 2));
        }

        // Queued once for each onCreate, with crNo (null when the intent had no extras) and the
        // number 15; its two CreateHealthIdListener instances take the codes 2 and 3.
        ApiRequest apiRequest = new ApiRequest(CreateHealthID.this, AppConstants.ABHA_LINK_URL, new CreateHealthIdListener(CreateHealthID.this, 2), new CreateHealthIdListener(CreateHealthID.this, 3), crNo, 15);
        ResponseHandler.getInstance(CreateHealthID.this).setConfig(apiRequest);
    }

    /**
     * The state code is appended to DISTRICT_URL as is, so code "10" requests DISTRICT_URL + "10".
     * CallbackDispatcher with code 18 and CreateHealthIdListener with code 0 are the two
     * listeners. The retry policy gets 50000, a tenth of the value the other requests in this
     * package use.
     */
    public final void loadDistricts(String stateCode){
        Request request=new StringRequest(methodGet, AppConstants.DISTRICT_URL + stateCode,
                new CallbackDispatcher(CreateHealthID.this, 18), new CreateHealthIdListener(CreateHealthID.this, 0));

        request.setRetryPolicy(new RetryPolicy(50000));

        ResponseHandler.getInstance(CreateHealthID.this).setConfig(request);
    }

    public void btn_Submit_Details(View v) {
        firstName = firstNameField.getText().toString();
        middleName = middleNameField.getText().toString();
        lastName = lastNameField.getText().toString();
        dob = dobField.getText().toString();
        healthId = phrAddressField.getText().toString();
        password = passwordField.getText().toString();
        confirmPassword = confirmPasswordField.getText().toString();
        address = addressField.getText().toString();
        // valid starts true and each failed check clears it, so every error is marked in one pass.
        // Because each failure calls requestFocus, focus ends on the last failing field.
        boolean valid = true;

        if(TextUtils.isEmpty(firstName)) {
            firstNameField.setError("Please Enter First Name");
            firstNameField.requestFocus();
            valid = false;
        }
        if(TextUtils.isEmpty(lastName)) {
            lastNameField.setError("Please Enter Last Name");
            lastNameField.requestFocus();
        }
        if(TextUtils.isEmpty(dob)) {
            dobField.setError("Please Select Date of Birth");
            dobField.requestFocus();
            valid = false;
        }
        // gender, state and district are read from fields, not views; TextUtils.isEmpty treats
        // their initial null as empty.
        if(TextUtils.isEmpty(gender)) {
            genderInput.setError("Please Select Gender");
            genderInput.requestFocus();
            valid = false;
        }
        if(TextUtils.isEmpty(healthId)) {
            phrAddressField.setError("Please Enter Health ID");
            phrAddressField.requestFocus();
            valid = false;
        }
        if(TextUtils.isEmpty(password)) {
            passwordField.setError("Please Enter Password");
            passwordField.requestFocus();
            valid = false;
        }
        if(TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordField.setError("Please Enter Confirm Password");
            confirmPasswordField.requestFocus();
            valid = false;
        }
        // Two empty passwords count as equal here, because the empty checks above already reject
        // them. On a mismatch both fields are cleared so the user retypes both.
        if(!(confirmPassword.equals(password))) {
            confirmPasswordField.setError("Confirm Password do not match with Password. Please Try Again.");
            confirmPasswordField.requestFocus();
            confirmPasswordField.setText("");
            passwordField.setText("");
            valid = false;
        }
        if(TextUtils.isEmpty(address)) {
            addressField.setError("Please Enter Address");
            addressField.requestFocus();
            valid = false;
        }
        if(TextUtils.isEmpty(state)) {
            stateInput.setError("Please Select State");
            stateInput.requestFocus();
            valid = false;
        }
        // The create request is sent only when every check but the last name's has passed.
        if(TextUtils.isEmpty(district)) {
            districtInput.setError("Please Select District");
            districtInput.requestFocus();
            valid = false;
        }

        if(valid) {
            String nmobileno = mobileNo;
            String nfirstname = firstName;
            String nmiddlename = middleName;
            String nlastname = lastName;
            String naddress = address;
            String ndob = dob;
            String ngender = gender;
            String nhealthid = healthId;
            String npassword = password;
            String nstate = state;
            String ndistrict = district;
            String ntxnid = txnId;
            String ntoken = token;
            // Always the revoke value "0" for a new ID.
            String nrevokeflag = defaultValue;

            CreateHealthIdRequest createHealthIdRequest;

            // Disabled before sending so one tap creates one request; this class never enables it
            // again.
            submitButton.setEnabled(false);
            // HealthIdResponseHandler, built with the health ID, date of birth, mobile number,
            // address and code 0, and CreateHealthIdListener with code 1 are the request's two
            // listeners.
            createHealthIdRequest = new CreateHealthIdRequest(AppConstants.CREATE_HEALTH_ID_URL, new HealthIdResponseHandler(this, nhealthid, ndob, nmobileno, naddress, 0), new CreateHealthIdListener(this, 1), nmobileno, nfirstname, nmiddlename, nlastname, naddress, ndob, ngender, nhealthid, npassword, nstate, ndistrict, ntxnid, ntoken, nrevokeflag);
            ResponseHandler.getInstance(CreateHealthID.this).setConfig(createHealthIdRequest);

        }
    }

    @Override
    public void onClick(View view) {
        // Only the date field registers this activity as its click listener. The picker opens on
        // today's date, and setMaxDate(now) blocks future dates. Calendar.MONTH is zero-based,
        // matching what DatePickerDialog expects, so March is passed as 2. DateSetListener with
        // code 2 receives the chosen date.
        if(view == dobField) {
            final Calendar cldr = Calendar.getInstance();
            selectedYear = cldr.get(Calendar.YEAR);
            selectedMonth = cldr.get(Calendar.MONTH);
            selectedDay = cldr.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog picker = new DatePickerDialog(CreateHealthID.this, new DateSetListener(2, CreateHealthID.this), selectedYear, selectedMonth, selectedDay);
            picker.getDatePicker().setMaxDate(System.currentTimeMillis());
            picker.show();
        }
    }

    /**
     * Does nothing when no view has focus; otherwise it hides the soft keyboard using the window
     * token of the focused view.
     */
    public final void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Share goes to ErrorHandler.shareApp, and the home (up) arrow closes this form without
        // submitting; other items fall through to the superclass.
        final int id = item.getItemId();

        //Handle presses on the action bar items
        switch (id) {
            case R.id.action_share:
                ErrorHandler.shareApp(this);
                return true;
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
