package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.lanrano.aiimsgorakhpur.R;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import app.healthid.GenerateOtpListener;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.ResponseHandler;
import app.util.ErrorHandler;

/**
 * First step of creating a health ID with Aadhaar: takes the 12-digit Aadhaar number and, once the
 * consent box is ticked, asks for an OTP on the mobile linked with it. GenerateOtpListener keeps
 * the returned txnId in pendingValue and opens AadhaarVerifyOTP with the Aadhaar and CR numbers.
 */
public class AadhaarGenerateOTP extends AppCompatActivity {
    /** Method of the OTP request. */
    public static final int DEFAULT_VALUE = Request.Method.POST;
    public static final String AADHAAR_OTP_URL = "https://his.example/HISServices/service/abdm/generateAadhaarOtp";

    public EditText aadhaarEditText;
    public CheckBox consentCheckBox;
    public Button submitButton;
    public String aadhaarNumber;
    public String crNumber;
    public String pendingValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_aadhaargenerateotp);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            crNumber = extras.getString("crno");
        }
        aadhaarEditText = findViewById(R.id.aadhaarno);
        consentCheckBox = findViewById(R.id.iagree);
        submitButton = findViewById(R.id.btn_abdm_submit);
    }

    public void onCheckboxClicked(View view) {
        if (consentCheckBox.isChecked()) {
            consentCheckBox.setError(null);
        }
    }

    public void btn_GenerateAadhaarOTP(View v) {
        aadhaarNumber = aadhaarEditText.getText().toString().trim();
        if (TextUtils.isEmpty(aadhaarNumber)) {
            aadhaarEditText.setError("Please Enter Aadhaar Number");
            aadhaarEditText.requestFocus();
            return;
        }
        if (aadhaarNumber.length() != 12 || !TextUtils.isDigitsOnly(aadhaarNumber)) {
            aadhaarEditText.setError("Please Enter a valid 12 digit Aadhaar Number");
            aadhaarEditText.requestFocus();
            return;
        }
        if (!consentCheckBox.isChecked()) {
            consentCheckBox.setError("Please agree to above consent to proceed.");
            consentCheckBox.requestFocus();
            Toast.makeText(this, "Please agree to above consent to proceed.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so a second tap cannot ask for another OTP while this one is pending.
        submitButton.setEnabled(false);
        GenerateOtpListener listener = new GenerateOtpListener(this);
        // The Aadhaar number goes in the form body, not the URL, so no access log keeps it.
        Request<String> request = new StringRequest(DEFAULT_VALUE, AADHAAR_OTP_URL, listener, listener) {
            @Override
            public Map getParams() {
                return Collections.singletonMap("aadhaar", aadhaarNumber);
            }
        };
        request.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(this).setConfig(request);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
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
