/*
 * Shows the Aadhaar number from the previous step as read-only, checks the OTP that was typed, and
 * sends it with the txnId as query parameters in a GET passed to
 * ResponseHandler.getInstance(this).setConfig. onCreate reads the three extras and binds the
 * views, so it must run before btn_VerifyAadhaarOTP. The txnId ties this OTP to the earlier OTP
 * request.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.lanrano.aiimsgorakhpur.R;

import java.util.Objects;

import app.healthid.VerifyAadhaarOtpListener;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.ResponseHandler;
import app.util.ErrorHandler;

/**
 * Second step of creating a health ID with Aadhaar: sends the 6-digit OTP with the txnId of the
 * OTP request ("TxnId", "AadhaarNo" and "crno" extras). VerifyAadhaarOtpListener then opens
 * CheckAndGenerateMobileOTP.
 */
public class AadhaarVerifyOTP extends AppCompatActivity {
    /** Method of the verification request. */
    public static final int DEFAULT_VALUE = Request.Method.GET;
    /**
     * The query is built as '?otp=<otp>&txnId=<txnId>'. If the TxnId extra was absent, string
     * concatenation puts the text "null" in place of the txnId.
     */
    public static final String AADHAAR_VERIFY_URL = "https://his.example/HISServices/service/abdm/verifyAadhaarOtp?otp=";

    /**
     * aadhaarEditText is only for display and is disabled in onCreate. otpEditText is the only
     * input.
     */
    public EditText otpEditText, aadhaarEditText;
    public Button verifyButton;
    public String txnId;
    public String aadhaarNumber;
    public String crNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_aadhaarverifyotp);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // All three fields stay null if the intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            txnId = extras.getString("TxnId");
            aadhaarNumber = extras.getString("AadhaarNo");
            crNumber = extras.getString("crno");
        }
        otpEditText = findViewById(R.id.abdmverifyotp);
        aadhaarEditText = findViewById(R.id.aadhaarno);
        verifyButton = findViewById(R.id.btn_abdm_verify);
        // setText with a null number leaves the field empty.
        aadhaarEditText.setText(aadhaarNumber);
        aadhaarEditText.setEnabled(false);
    }

    public void btn_VerifyAadhaarOTP(View v) {
        String otp = otpEditText.getText().toString().trim();
        if (TextUtils.isEmpty(otp)) {
            otpEditText.setError("Please Enter OTP");
            otpEditText.requestFocus();
            return;
        }
        // Only the length is checked, not whether the characters are digits, so '12a456' passes
        // and is sent.
        if (otp.length() != 6) {
            otpEditText.setError("Please Enter a valid OTP");
            otpEditText.requestFocus();
            return;
        }
        // The button is disabled before sending so that a second tap cannot send the same OTP
        // again while the first is pending.
        verifyButton.setEnabled(false);
        VerifyAadhaarOtpListener listener = new VerifyAadhaarOtpListener(this);
        Request<String> request = new StringRequest(DEFAULT_VALUE, AADHAAR_VERIFY_URL + otp + "&txnId=" + txnId, listener, listener);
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
