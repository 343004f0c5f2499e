/*
 * Entry screen for creating an ABHA with an Aadhaar number, with links to the mobile-number and
 * ABHA-number logins. It only wires the views to listener classes that each get this activity.
 * They read aadhaarEdit and can use lastAadhaarNumber and progressDialog. Continue starts
 * disabled.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

import app.abha.listeners.CheckedChangeHandler;

import app.abha.listeners2.GenerateOtpClickListener;
import app.abha.listeners2.TermsClickListener;
import app.abha.listeners2.CreateAbhaMobileClickListener;
import app.abha.listeners2.CreateAbhaNumberClickListener;

public class CreateAbhaActivity extends ActivityHost {
    public String lastAadhaarNumber;
    public Button continueButton;
    public Button registerButton;
    public Button loginMobileButton;
    public Button loginAbhaButton;
    public EditText aadhaarEdit;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_abhaactivity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        continueButton = findViewById(R.id.materialContinue);
        loginMobileButton = findViewById(R.id.loginWithAbhawithMobileNo);
        loginAbhaButton = findViewById(R.id.loginWithAbhabyAbhaNumber);
        aadhaarEdit = findViewById(R.id.adhar_mumber);
        // Continue starts disabled; the CheckedChangeHandler created with this activity and code 3
        // is the only listener tied to the consent check box.
        continueButton.setEnabled(false);
        registerButton = findViewById(R.id.materialButton1);
        CheckBox checkBox = findViewById(R.id.checkBox);
        // The code 3 picks this screen's behaviour inside the shared handler, which
        // CreateAbhaWithMobileNoLogin uses with code 4.
        CheckedChangeHandler listener = new CheckedChangeHandler(this, 3);
        checkBox.setOnCheckedChangeListener(listener);
        continueButton.setOnClickListener(new GenerateOtpClickListener(this));
        registerButton.setOnClickListener(new TermsClickListener(this));
        loginMobileButton.setOnClickListener(new CreateAbhaMobileClickListener(this));
        loginAbhaButton.setOnClickListener(new CreateAbhaNumberClickListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
