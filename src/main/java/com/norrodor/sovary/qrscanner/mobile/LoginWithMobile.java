/*
 * Builds the mobile-number login screen with a phone field, an OTP request button and a login
 * button that starts disabled. The checkbox and both buttons get listeners that receive this
 * activity and reach its state through the public fields, so those fields are assigned in onCreate
 * before any event can fire.
 */
package com.norrodor.sovary.qrscanner.mobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgorakhpur.R;

import app.abha.listeners.CheckedChangeHandler;

import loginlisteners.LoginClickListener;
import loginlisteners.OtpRequestClickListener;

public class LoginWithMobile extends AppCompatActivity {

    /**
     * Public so the listeners handed this activity can read and toggle these buttons.
     */
    public Button submitButton,loginButton;
    public EditText phoneEditText;

    public ProgressDialog progressDialog;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_mobile);
        ActionBar actionBar= getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that provides one.
        actionBar.setDisplayHomeAsUpEnabled(true);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        phoneEditText=(EditText) findViewById(R.id.editText);
        loginButton=(Button) findViewById(R.id.materialLogin);
        // Login stays disabled until other code enables it, so no login can start before that.
        loginButton.setEnabled(false);
        submitButton=(Button) findViewById(R.id.materialButton1);
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        loginButton.setOnClickListener(new LoginClickListener(this));
        submitButton.setOnClickListener(new OtpRequestClickListener(this));

    }

    /**
     * Up navigation simply closes this screen, and returning true reports the event as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
