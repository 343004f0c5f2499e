/*
 * Login screen for an ABHA number. The number field gets an InputWatcher, a spinner offers a
 * birth-year prompt followed by recent years, and login starts disabled, while the check box, the
 * privacy button and the login button each get a listener holding this activity. The static
 * requestOtp builds an AbhaSearchRequest for the number OTP-init call, with success and error
 * handlers carrying the activity and access token, and passes it to setConfig on the
 * ResponseHandler instance.
 */
package com.norrodor.sovary.qrscanner.login;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;


import java.util.Calendar;

import app.task.TouchListener;
import app.task.SpinnerSelectionListener;

import app.abha.listeners.AbhaNumberPrivacyListener;
import app.abha.listeners.AbhaNumberSubmitListener;
import app.abha.listeners.AbhaSearchRequest;
import app.abha.listeners.CheckedChangeHandler;

import app.response.ResponseHandler;


import requesterrors.AbhaOtpInitErrorListener;

import textinput.InputWatcher;

public class LoginWithAbhaNumber extends AppCompatActivity {


    public Spinner s1;
    public Button loginBtn;
    public String year;
    public ProgressDialog progressDialog;
    public EditText userInput;
    public Button checkboxBtn;

    /**
     * transactionId and accessToken go into the request, and the access token also goes to the
     * success handler.
     */
    public static void requestOtp(LoginWithAbhaNumber myActivity, String transactionId, String accessToken) {
            Context applicationContext = myActivity.getApplicationContext();
            c_2.A(applicationContext);
            String ABHANUMBERLOGINOTPURL ="https://hip.portal.example/hip/phr/login/abhano/init/otp";
            Request abhsearch = new AbhaSearchRequest( ABHANUMBERLOGINOTPURL, new app.callback2.ResponseHandler(5, myActivity, accessToken), new AbhaOtpInitErrorListener( myActivity, 11), transactionId, accessToken, 0);
            abhsearch.setRetryPolicy(new RetryPolicy(10000));
            ResponseHandler.getInstance(myActivity).setConfig(abhsearch);
        }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;

    }


    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_login_otp_with_abha_number);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.loginBtn = (Button) findViewById(R.id.materialLogin);
        userInput = (EditText) findViewById(R.id.editText);
        userInput.addTextChangedListener(new InputWatcher(userInput));
        s1 = findViewById(R.id.spinnerYearOfBirth);
        checkboxBtn = findViewById(R.id.materialButton1);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading.....");
        this.loginBtn.setEnabled(false);
        // Calendar.get(1) reads Calendar.YEAR.
        int currentYear = Calendar.getInstance().get(1);
        // prompt first, then the current year and the 120 years before it
        int n = currentYear - (currentYear - 120) + 1;
        String[] years = new String[n];
        // Trace for a current year Y: at i = 0 slot 0 briefly holds Y + 1, but every later pass
        // resets it to the prompt, so the array ends as the prompt, then Y, Y - 1, down to Y - 119
        // in slot 120.
        for (int i = 0; i < n; i++) {
            years[0] = defaultYearPrompt;
            years[i] = String.valueOf(currentYear - (i - 1));
        }
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s1.setAdapter(yearAdapter);
        // Index 0 is the prompt, so no year is preselected until the user picks one.
        s1.setSelection(0);
        s1.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        this.checkboxBtn.setOnClickListener(new AbhaNumberPrivacyListener(this));
        this.s1.setOnTouchListener(new TouchListener(this, 1));
        CheckBox check_box = (CheckBox) findViewById(R.id.checkBox);
        check_box.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
        this.loginBtn.setOnClickListener(new AbhaNumberSubmitListener(this));

    }



    /**
     * Declared after onCreate, but instance field initializers run at construction, before any
     * lifecycle call, so onCreate already sees this text.
     */
    public String defaultYearPrompt = "Select Year Of Birth";

}
