/*
 * Screen where the user enters a mobile number and an OTP. VerifyOtpClickListener gets this
 * activity and reads both fields when Continue is pressed.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

import app.abha.listeners2.VerifyOtpClickListener;

public class VarificationActivity extends ActivityHost {
    public EditText mobileNumberEdit;
    public Button continueButton;
    public ProgressDialog progressDialog;
    public EditText otpEdit;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varification);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        continueButton = findViewById(R.id.materialContinue);
        otpEdit = findViewById(R.id.editText);
        mobileNumberEdit = findViewById(R.id.mobile_number);
        // The listener gets the activity, so it reaches otpEdit, mobileNumberEdit and
        // progressDialog through the public fields.
        continueButton.setOnClickListener(new VerifyOtpClickListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
