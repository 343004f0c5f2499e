/*
 * Mobile-number login for ABHA creation. It wires a consent check box and a login button to
 * listener classes that each get this activity. The login button starts disabled, and the click
 * listener uses mobileEdit and progressDialog through the public fields.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

import app.abha.listeners.CheckedChangeHandler;

import app.abha.ui.MobileInitOtpClickListener;

public class CreateAbhaWithMobileNoLogin extends ActivityHost {

    public ProgressDialog progressDialog;
    public EditText mobileEdit;
    public Button loginButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_abha_with_mobile_no_login);

        mobileEdit = findViewById(R.id.editText);
        loginButton = findViewById(R.id.materialLogin);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts disabled; the only listener tied to the check box is CheckedChangeHandler with
        // code 4.
        loginButton.setEnabled(false);
        // The dialog is built and given its text once here, so the listeners only need to show or
        // dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        CheckBox checkBox = findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 4));

        loginButton.setOnClickListener(new MobileInitOtpClickListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
