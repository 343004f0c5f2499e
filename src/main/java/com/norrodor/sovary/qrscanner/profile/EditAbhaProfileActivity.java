/*
 * Shows an editable profile form prefilled from a serialized profile, an address object, state and
 * district codes, and a Base64 photo taken from the launching intent. The KYC status picks the
 * mode: "Not Available" makes the name and birth-date fields focusable and adds a date picker,
 * while any other value disables the gender spinner and gives those fields an info icon whose
 * touch shows a KYC message. State names and their district lists are read from the response.json
 * asset. The spinners, photo button and save button pass this activity to listeners that use its
 * public fields, and onActivityResult replaces the photo with a picked image re-encoded as Base64.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.task.TouchListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AbhaProfile;
import model.AbhaAddress;

import app.profile.listeners.DatePickerClickListener;
import app.profile.listeners.DismissDialogListener;
import app.profile.listeners.DrawableTouchListener;
import app.profile.listeners.ImagePickClickListener;
import app.profile.listeners.SpinnerItemListener;
import app.profile.listeners.SubmitClickListener;

public class EditAbhaProfileActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // titleList is the same list object as stateNames, so the state names added below also
        // fill that field.
        ArrayList titleList = stateNames;
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Set the content view to your layout file
        setContentView(R.layout.activity_edit_abha_profile);

        firstNameEdit = findViewById(R.id.edit_first_name);
        middleNameEdit = findViewById(R.id.edit_middle_name);
        lastNameEdit = findViewById(R.id.edit_last_name);
        pincodeEdit = findViewById(R.id.edit_pincode);
        addressEdit = findViewById(R.id.edit_address);
        stateSpinner = findViewById(R.id.spinnerstate);
        dateOfBirthEdit = findViewById(R.id.editTextDate);
        districtSpinner = findViewById(R.id.spinnerdistrict);
        genderSpinner = findViewById(R.id.spinnergender);
        this.saveButton = findViewById(R.id.btn_edit_profile);
        profileImage = findViewById(R.id.image_profile);
        photoFab = findViewById(R.id.floatingActionButton);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        // getSerializableExtra returns null when an extra is absent, and both objects are
        // dereferenced below without a check, so the launcher must supply both.
        AbhaProfile abhaProfile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        addressDetails = (AbhaAddress) getIntent().getSerializableExtra("ADDRESS_DETAILS");
        stateCode = getIntent().getStringExtra("STATE_CODE");
        districtCode = getIntent().getStringExtra("DISTRICT_CODE");
        ArrayAdapter<String> adapter;
        int position;

        // Populate the fields with values from the AbhaProfile object
        if (abhaProfile.kycStatus.equals("Not Available")) {
            // Only an exact "Not Available" status opens the editable mode, and the equals call
            // needs kycStatus to be non-null.
            firstNameEdit.setClickable(true);
            firstNameEdit.setFocusable(true);
            firstNameEdit.setFocusableInTouchMode(true);
            firstNameEdit.setCursorVisible(true);
            firstNameEdit.setText(abhaProfile.firstName);
            middleNameEdit.setText(abhaProfile.middleName);
            middleNameEdit.setClickable(true);
            middleNameEdit.setFocusable(true);
            middleNameEdit.setFocusableInTouchMode(true);
            middleNameEdit.setCursorVisible(true);
            lastNameEdit.setText(abhaProfile.lastName);
            lastNameEdit.setClickable(true);
            lastNameEdit.setFocusable(true);
            lastNameEdit.setFocusableInTouchMode(true);
            lastNameEdit.setCursorVisible(true);
            // trim removes stray spaces so the field reads "5/7/1990" rather than " 5/ 7 /1990";
            // each part must be non-null.
            dayOfBirth = abhaProfile.dayOfBirth.trim();
            monthOfBirth = abhaProfile.monthOfBirth.trim();
            yearOfBirth = abhaProfile.yearOfBirth.trim();
            dateOfBirthEdit.setText(dayOfBirth + "/" + monthOfBirth + "/" + yearOfBirth);
            dateOfBirthEdit.setClickable(true);
            dateOfBirthEdit.setFocusable(true);
            dateOfBirthEdit.setFocusableInTouchMode(true);
            dateOfBirthEdit.setCursorVisible(true);
            // The date field gets both a touch listener here and a click listener at the end of
            // this branch.
            dateOfBirthEdit.setOnTouchListener(new TouchListener(this, 2));

            Drawable drawableEnableArrow = getResources().getDrawable(R.drawable.spinner_background);
            genderSpinner.setBackground(drawableEnableArrow);
            addressEdit.setClickable(true);
            addressEdit.setFocusable(true);
            addressEdit.setFocusableInTouchMode(true);

// List of values you want in the spinner
            String[] values = genders;

            adapter = new ArrayAdapter<>(EditAbhaProfileActivity.this, android.R.layout.simple_spinner_item, values);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // getPosition gives -1 when gender is a code such as "M" rather than a label; the
            // fallback after this branch handles that case.
            position = adapter.getPosition(abhaProfile.gender);
            genderSpinner.setSelection(position);
            genderSpinner.setAdapter(adapter);
            dateOfBirthEdit.setOnClickListener(new DatePickerClickListener(EditAbhaProfileActivity.this));
        } else {
            // In KYC mode, a tap on the date runs a dismiss listener instead of opening the
            // picker.
            dateOfBirthEdit.setOnClickListener(new DismissDialogListener(EditAbhaProfileActivity.this));
            genderSpinner.setEnabled(false);
            // Maps single-letter codes to positions 0, 1 and 2; any other value leaves the
            // selection untouched here.
            if (abhaProfile.gender.equals("M")) {
                genderSpinner.setSelection(0);
            } else if (abhaProfile.gender.equals("F")) {
                genderSpinner.setSelection(1);
            } else if (abhaProfile.gender.equals("O")) {
                genderSpinner.setSelection(2);
            }

            // Get the drawable from resources
            Drawable drawable = getResources().getDrawable(R.drawable.information);
            // Set text and compound drawable
            firstNameEdit.setText(abhaProfile.firstName);
            firstNameEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // Each locked field gets its own touch listener carrying the message to show.
            firstNameEdit.setOnTouchListener(new DrawableTouchListener(this, firstNameEdit, "This name is as per KYC document can't be edited"));
            middleNameEdit.setText(abhaProfile.middleName);
            middleNameEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            middleNameEdit.setOnTouchListener(new DrawableTouchListener(this, middleNameEdit, "This name is as per KYC document can't be edited"));
            lastNameEdit.setText(abhaProfile.lastName);
            lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            lastNameEdit.setOnTouchListener(new DrawableTouchListener(this, lastNameEdit, "This name is as per KYC document can't be edited"));
            dayOfBirth = abhaProfile.dayOfBirth.trim();
            monthOfBirth = abhaProfile.monthOfBirth.trim();
            yearOfBirth = abhaProfile.yearOfBirth.trim();
            dateOfBirthEdit.setText(dayOfBirth + "/" + monthOfBirth + "/" + yearOfBirth);
            dateOfBirthEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            dateOfBirthEdit.setOnTouchListener(new DrawableTouchListener(this, dateOfBirthEdit, "This date of birth is as per KYC document can't be edited"));
        }

        // Address and pincode are filled in both modes and never locked.
        addressEdit.setText(addressDetails.address);
        pincodeEdit.setText(addressDetails.pincode);

        profilePhotoBase64 = getIntent().getStringExtra("PROFILE_PHOTO_BASE64");
        // Decoding is skipped for an empty string or "Not Available"; any other value is treated
        // as Base64 image data, and undecodable bytes give a null bitmap.
        if (!Objects.equals(profilePhotoBase64, "") && !Objects.equals(profilePhotoBase64, "Not Available")) {
            byte[] decodedBytes = Base64.decode(profilePhotoBase64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            profileImage.setImageBitmap(bitmap);
        }

        photoFab.setOnClickListener(new ImagePickClickListener(this));

        String[] values = genders;

        adapter = new ArrayAdapter<>(EditAbhaProfileActivity.this, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        position = adapter.getPosition(abhaProfile.gender);
        // If gender is not one of the labels, it is looked up as a code: "F" gives index 1, which
        // selects "Female". A value matching neither label nor code stays -1, and the selection is
        // left as it is.
        if (position < 0) {
            position = Arrays.asList("M", "F", "O").indexOf(abhaProfile.gender);
        }
        // The adapter is attached before setSelection, so the index refers to this adapter's
        // items.
        genderSpinner.setAdapter(adapter);
        if (position >= 0) {
            genderSpinner.setSelection(position);
        }
        // Uses the same listener class as the state spinner below; the two are told apart by the
        // second argument.
        genderSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 1));

        saveButton.setOnClickListener(new SubmitClickListener(EditAbhaProfileActivity.this));

// Reading JSON contents and storing into a list
        districtsByState = new ArrayList<>();
        try {
            // Read the JSON file from assets
            InputStream is = getAssets().open("response.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The asset bytes are decoded as UTF-8 before being parsed.
            String json = new String(buffer, StandardCharsets.UTF_8);

            // Parse the JSON data
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            // Each element needs a "name" string and a "districts" array of objects that also have
            // "name". A missing key throws JSONException and stops the loop, and because the state
            // is added only after its districts parse, both lists still keep equal length.
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("name");
                JSONArray districtsArray = jsonObject.getJSONArray("districts");
                ArrayList<String> districtList = new ArrayList<>();
                int daLength = districtsArray.length();
                for (int k = 0; k < daLength; k++) {
                    JSONObject districtObject = districtsArray.getJSONObject(k);
                    String districtName = districtObject.getString("name");
                    districtList.add(districtName);
                }
                titleList.add(name);
                districtsByState.add(districtList);
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

// Create adapter for the state spinner
        stateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, titleList);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);
        // This local variable shadows the stateIndex field, so the field is not updated here;
        // getPosition gives -1 for a state name not in the list.
        int stateIndex = stateAdapter.getPosition(addressDetails.stateName);
        stateSpinner.setSelection(stateIndex);
        stateAdapter.notifyDataSetChanged();
        stateSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is processed; a cancelled pick or any other request
        // code shows "No image selected".
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            try {
                // Open input stream from the Uri
                InputStream inputStream = getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    // Decode the stream into a bitmap
                    profileBitmap = BitmapFactory.decodeStream(inputStream);
                    // Close the input stream
                    inputStream.close();
                    if (profileBitmap == null) {
                        Toast.makeText(this, "Failed to open image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Show the bitmap in the profile ImageView
                    profileImage.setImageBitmap(profileBitmap);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Reads the bitmap back from the ImageView, which holds the one just decoded.
                    Bitmap bitmap = ((BitmapDrawable) profileImage.getDrawable()).getBitmap();
                    // Quality 1 on the 0 to 100 JPEG scale produces a very small, heavily
                    // compressed image.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
                    byte[] bytes = baos.toByteArray();
                    // Base64.DEFAULT wraps its output with line breaks, so the stored string
                    // contains newlines.
                    profilePhotoBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                } else {
                    Toast.makeText(this, "Failed to open image", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the response.json asset decoded as UTF-8, or an empty string if it cannot be opened
     * or read.
     */
    public final String readResponseJson() {
        try {
            // Read response.json file from assets
            InputStream inputStream = getAssets().open("response.json");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            // Convert byte array to string
            return new String(buffer, StandardCharsets.UTF_8);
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

    public static final int DEFAULT_INDEX = 0;
    public EditText firstNameEdit, lastNameEdit, pincodeEdit, middleNameEdit, addressEdit, dateOfBirthEdit;
    public ImageView profileImage;
    public FloatingActionButton photoFab;
    public ProgressDialog progressDialog;
    /**
     * This class leaves both at 0; the local stateIndex in onCreate does not write to the field.
     */
    public int districtIndex, stateIndex;
    public Spinner genderSpinner, districtSpinner, stateSpinner;
    /**
     * Filled from response.json in onCreate and used as the state spinner's data.
     */
    public final ArrayList stateNames = new ArrayList<>();
    /**
     * profilePhotoBase64 starts as the intent's photo and is replaced when a new image is picked.
     */
    public String profileName, lastName, addressLine, profilePhotoBase64, stateCode, districtCode;
    /**
     * Spinner order is 0 Male, 1 Female, 2 Other, which the M, F, O code fallback mirrors.
     */
    public final String[] genders = {"Male", "Female", "Other"};
    public Bitmap profileBitmap;

    public String selectedState;
    public String selectedDistrict;
    /**
     * Holds one list of district names per state, in the same order as stateNames.
     */
    public ArrayList districtsByState;
    public ArrayAdapter stateAdapter;
    public String dayOfBirth;
    public String monthOfBirth;
    public String yearOfBirth;
    public String selectedGender;
    public AbhaAddress addressDetails;
    public Button saveButton;
    public DatePickerDialog datePickerDialog = null;
}
