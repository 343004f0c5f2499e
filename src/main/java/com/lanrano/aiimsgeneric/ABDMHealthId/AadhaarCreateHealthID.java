/*
 * Completes health ID creation for a patient verified through Aadhaar. onCreate reads the extras,
 * shows the mobile number as read-only, attaches the live password checker, and queues a prefill
 * request for the CR number. The submit handler checks the form in order, stopping at the first
 * failure. Once every check passes, it disables submit and queues the create request with the
 * stored transaction ID. Both requests go through ResponseHandler, and the toolbar menu offers
 * back and share.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.lanrano.aiimsgorakhpur.R;

import java.util.Objects;

import app.abha.link.ApiRequest;
import app.healthid.AadhaarPrefillListener;
import app.healthid.CreateProfileRequest;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.task.SwitchTextWatcher;
import app.util.ErrorHandler;

/**
 * Last step of creating a health ID with Aadhaar, reached once the mobile number is found linked
 * with the Aadhaar card. Extras: "TxnId", "AadharNo" (spelt so by CheckAndGenerateMobileOTP's
 * listener), "MobileNo" and "crno". The names are prefilled from the hospital record of the CR
 * number (AadhaarPrefillListener, mode 0); the user picks a health ID and password (checked live
 * by SwitchTextWatcher kind 1 on the four rule cards) and the profile is created with the verified
 * Aadhaar transaction. A failure re-enables submit (AadhaarPrefillListener, mode 1).
 */
public class AadhaarCreateHealthID extends AppCompatActivity {
    /** Method of the prefill request. */
    public static final int DEFAULT_CODE = Request.Method.GET;
    public static final String CREATE_PROFILE_URL = "https://his.example/HISServices/service/abdm/createHealthIdWithAadhaar";

    public EditText mobileInput, firstNameInput, middleNameInput, lastNameInput, emailInput, healthIdInput, passwordInput, confirmPasswordInput;
    public CardView validationCard1, validationCard2, validationCard3, validationCard4;
    public Button submitButton;
    /**
     * All stay null when the screen starts without extras, and the requests then carry those
     * nulls.
     */
    public String txnId, aadhaarNo, mobileNo, crNo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_aadhaarcreatehealthid);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            txnId = extras.getString("TxnId");
            aadhaarNo = extras.getString("AadharNo");
            mobileNo = extras.getString("MobileNo");
            crNo = extras.getString("crno");
        }

        mobileInput = findViewById(R.id.abdmmobileno);
        firstNameInput = findViewById(R.id.abdmfirstname);
        middleNameInput = findViewById(R.id.abdmmiddlename);
        lastNameInput = findViewById(R.id.abdmlastname);
        emailInput = findViewById(R.id.abdmemail);
        healthIdInput = findViewById(R.id.abdmphraddress);
        passwordInput = findViewById(R.id.abdmpassword);
        confirmPasswordInput = findViewById(R.id.abdmconfirmpassword);
        validationCard1 = findViewById(R.id.validationcard1);
        validationCard2 = findViewById(R.id.validationcard2);
        validationCard3 = findViewById(R.id.validationcard3);
        validationCard4 = findViewById(R.id.validationcard4);
        submitButton = findViewById(R.id.btn_abdm_submit_details);

        // Shown but locked. The mobile number is not among the fields the create request sends.
        mobileInput.setText(mobileNo);
        mobileInput.setEnabled(false);
        passwordInput.addTextChangedListener(new SwitchTextWatcher(this, 1));

        // One listener instance serves as both the success and the error callback of the prefill
        // request.
        AadhaarPrefillListener prefill = new AadhaarPrefillListener(this, 0);
        Request request = new ApiRequest(this, AppConstants.ABHA_LINK_URL, prefill, prefill, crNo, 15);
        request.setRetryPolicy(new RetryPolicy(500000));
        // The request is handed to the ResponseHandler instance for this context.
        ResponseHandler.getInstance(this).setConfig(request);
    }

    public void btn_Submit_Aadhaar_Details(View v) {
        // Names, email and health ID are trimmed, but the passwords are not, so spaces count
        // toward the password rules and the match.
        String firstName = firstNameInput.getText().toString().trim();
        String middleName = middleNameInput.getText().toString().trim();
        String lastName = lastNameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String healthId = healthIdInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();

        // Checks run in form order and stop at the first failure, which gets the error text and
        // the focus. Among the names, only the first name is required.
        if (TextUtils.isEmpty(firstName)) {
            firstNameInput.setError("Please Enter First Name");
            firstNameInput.requestFocus();
            return;
        }
        // Email is optional: an empty field passes, anything else must match Android's email
        // pattern.
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError("Please Enter a valid Email");
            emailInput.requestFocus();
            return;
        }
        // Only the length of the trimmed text is checked: "abc" fails and "abcd" passes. Which
        // characters it contains is not checked here.
        if (healthId.length() < 4 || healthId.length() > 32) {
            healthIdInput.setError("Health ID must have 4 to 32 characters");
            healthIdInput.requestFocus();
            return;
        }
        // Needs at least 8 characters, including a digit, an uppercase letter and one of _ . ( ) $
        // & @. "Abcdefg1" fails for lack of a symbol, and "Abcdef1@" passes.
        if (!password.matches("^(?=.*[0-9])(?=.*[A-Z])(?=.*[_.()$&@]).{8,}$")) {
            passwordInput.setError("Password does not follow the rules below");
            passwordInput.requestFocus();
            return;
        }
        // An exact comparison made after the rule check, so a valid password with a mistyped
        // confirmation is reported here.
        if (!password.equals(confirmPassword)) {
            confirmPasswordInput.setError("Passwords do not match");
            confirmPasswordInput.requestFocus();
            return;
        }
        // Disabled so one tap creates one health ID; the failure paths enable it again.
        submitButton.setEnabled(false);
        // Success goes to an f_2 holding this screen and the chosen health ID, and errors to
        // AadhaarPrefillListener mode 1. The fields are passed in alphabetical order of name, not
        // form order, so any change must match CreateProfileRequest's constructor.
        Request request = new CreateProfileRequest(CREATE_PROFILE_URL, new androidx.fragment.app.f_2(4, this, healthId),
                new AadhaarPrefillListener(this, 1), email, firstName, healthId, lastName, middleName, password, txnId);
        request.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(this).setConfig(request);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Both handled items return true, so no further handling follows. Other items go to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_share) {
            ErrorHandler.shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
