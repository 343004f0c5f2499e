/*
 * Profile form for ABHA creation. It is prefilled and partly locked from the intent's name,
 * address, gender and mobile extras. States and their districts are loaded from the bundled
 * "response.json" asset into two lists of the same length. The state spinner uses the first list,
 * and SpinnerItemSelectedListener with code 1 gets the activity, so it can reach the district
 * lists. Touch, date-picker and submit listeners likewise work through the public fields.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.abha.ui.SpinnerItemSelectedListener;
import app.abha.ui.TouchHideKeyboardListener;
import app.abha.ui.DobPickerClickListener;
import app.abha.ui.CreateProfileClickListener;

public class CreateProfile extends ActivityHost {
    public static final int DEFAULT_SELECTION = 0;
    public ProgressDialog progressDialog;
    public ArrayAdapter stateAdapter;
    /**
     * The order matters: positions 0, 1 and 2 are the ones the gender code selects in onCreate.
     */
    public final String[] genders = {"Male", "Female", "Other"};
    /**
     * Index i here names the state whose district names are at index i in districtsByState.
     */
    public final ArrayList states = new ArrayList();
    public ArrayList districtsByState;
    public DatePickerDialog datePicker = null;
    public EditText mobileEdit, firstNameEdit, middleNameEdit, lastNameEdit, dobEdit, addressEdit, pincodeEdit;
    public Spinner genderSpinner, stateSpinner, districtSpinner;
    public Button editProfileButton;
    /**
     * Only selectedDistrict and selectedState start as empty strings; the other strings start null
     * until set.
     */
    public String mobileNo, firstName, lastName, address, genderCode, pendingFirstName, pendingMiddleName, pendingLastName, pendingMobile, pendingAddress, pendingPincode, pendingCity, pendingDistrict, pendingState, pendingDob, selectedDistrict = "", selectedState = "";
    public int stateIndex;
    public int districtIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile);
        editProfileButton = findViewById(R.id.btn_edit_profile);
        firstNameEdit = findViewById(R.id.edit_first_name);
        middleNameEdit = findViewById(R.id.edit_middle_name);
        lastNameEdit = findViewById(R.id.edit_last_name);
        addressEdit = findViewById(R.id.edit_address);
        mobileEdit = findViewById(R.id.edit_mobile);
        pincodeEdit = findViewById(R.id.edit_pincode);
        dobEdit = findViewById(R.id.editTextDate);
        genderSpinner = findViewById(R.id.spinnergender);
        districtSpinner = findViewById(R.id.spinnerdistrict);
        stateSpinner = findViewById(R.id.spinnerstate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        mobileNo = getIntent().getStringExtra("mobileNo");
        getIntent().getStringExtra("abdmlinkHosCode");
        getIntent().getStringExtra("patdetailurl");
        getIntent().getStringExtra("crno");
        firstName = getIntent().getStringExtra("Fname");
        lastName = getIntent().getStringExtra("Lname");
        address = getIntent().getStringExtra("Address");
        genderCode = getIntent().getStringExtra("GenderCode");
        mobileEdit.setText(mobileNo);
        firstNameEdit.setText(firstName);
        // The first name is always locked; the last name and address are unlocked below only when
        // the intent gave none.
        firstNameEdit.setEnabled(false);
        lastNameEdit.setText(lastName);
        lastNameEdit.setEnabled(false);
        addressEdit.setText(address);
        addressEdit.setEnabled(false);
        ArrayAdapter genderAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, genders);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);
        // Each code matches without case, so "m" and "M" both pick Male and lock the spinner. A
        // code other than M, F or O leaves the first entry, Male, selected and the spinner open to
        // change.
        if (genderCode.equalsIgnoreCase("M")) {
            genderSpinner.setSelection(0);
            genderSpinner.setEnabled(false);
        }
        if (genderCode.equalsIgnoreCase("F")) {
            genderSpinner.setSelection(1);
            genderSpinner.setEnabled(false);
        }
        if (genderCode.equalsIgnoreCase("O")) {
            genderSpinner.setSelection(2);
            genderSpinner.setEnabled(false);
        }
        // An empty or missing last name unlocks the field so the user can type one; the address
        // check below works the same way.
        if (lastName == null || lastName.equalsIgnoreCase("") || lastName.isEmpty()) {
            lastNameEdit.setEnabled(true);
        }
        if (address == null || address.equalsIgnoreCase("") || address.isEmpty()) {
            addressEdit.setEnabled(true);
        }
        genderSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 0));
        districtsByState = new ArrayList();
        try {
            InputStream stream = getAssets().open("response.json");
            // The buffer is sized from available() and filled with one read call.
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            String readResponseJson = new String(bytes, StandardCharsets.UTF_8);
            // The asset must be a JSON array of objects, each with a "name" and a "districts"
            // array of objects that have a "name". For example,
            // [{"name":"A","districts":[{"name":"X"},{"name":"Y"}]}] gives states [A] and
            // districtsByState [[X, Y]].
            JSONArray statesArray = new JSONArray(readResponseJson);
            int length = statesArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject stateObject = statesArray.getJSONObject(i);
                String stateName = stateObject.getString("name");
                JSONArray districtsArray = stateObject.getJSONArray("districts");
                ArrayList districtList = new ArrayList();
                for (int j = 0; j < districtsArray.length(); j++) {
                    districtList.add(districtsArray.getJSONObject(j).getString("name"));
                }
                // A state and its district list are added together, only after all its districts
                // are read. So a parse error part way through still leaves both lists the same
                // length, with only the states read before the error.
                states.add(stateName);
                districtsByState.add(districtList);
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        // The adapter wraps the states list itself, so it shows the entries loaded above.
        stateAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);
        stateAdapter.notifyDataSetChanged();
        stateSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));
        // Each of the four touch targets gets the same listener class with its own code, 0 to 3.
        dobEdit.setOnTouchListener(new TouchHideKeyboardListener(this, 0));
        genderSpinner.setOnTouchListener(new TouchHideKeyboardListener(this, 1));
        districtSpinner.setOnTouchListener(new TouchHideKeyboardListener(this, 2));
        stateSpinner.setOnTouchListener(new TouchHideKeyboardListener(this, 3));
        // The date of birth is set by tapping the field, which opens the picker through
        // DobPickerClickListener.
        dobEdit.setOnClickListener(new DobPickerClickListener(this));
        editProfileButton.setOnClickListener(new CreateProfileClickListener(this));
    }

    /**
     * Reads the same asset as onCreate and returns its whole text. It returns an empty string when
     * the file cannot be opened or read.
     */
    public final String readResponseJson() {
        try {
            InputStream stream = getAssets().open("response.json");
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
