package com.lanrano.aiimsgeneric.ABDMHealthId;

import app.network.RetryPolicy;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import app.network2.StringRequest;
import com.lanrano.aiimsgorakhpur.R;


import app.healthid.LinkConfirmOtpCallback;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.handlers.SessionHandler;
import app.util.ErrorHandler;

import java.util.Objects;

/*
 * Klass name LinkConfirmOtp
 * Method used in this file
 * 1. btn_LinkVerifyOTP - This is the onclick event of Verify OTP Button
 * 2. inherited method onCreate
 * */

public class LinkConfirmOTP extends AppCompatActivity {

    public Button verifyButton;
    /**
     * healthId and authMethod are prefilled and disabled in onCreate; only otpEditText is filled
     * in by the user.
     */
    public EditText otpEditText,healthIdEditText, authMethodEditText;
    public static final int methodGet = Request.Method.GET;
    public String otp,healthId,txnId, requestId, authMethod;
    public final String defaultAuthMode = "2";
    public String crNo;

    //This is the onclick event of verify OTP Button

    public void btn_LinkVerifyOTP(View v)
    {
        //If the Health ID is Empty we set error to edit text
        healthId = healthIdEditText.getText().toString();
        if(TextUtils.isEmpty(healthId))
        {
            healthIdEditText.setError("Please Enter Health ID");
            healthIdEditText.requestFocus();
            // onCreate disabled this field. It is enabled again here so a missing health ID can be
            // typed in.
            healthIdEditText.setEnabled(true);
            return;

        }

        //Authmethod to be sent

        authMethod = authMethodEditText.getText().toString();
        // This field is disabled and comes only from the "FinalAuthMethod" extra, so it is empty
        // only when that extra was missing or empty.
        if(TextUtils.isEmpty(authMethod))
        {
            authMethodEditText.setError("Please select Authentication Method");
            authMethodEditText.requestFocus();
            return;

        }



        //If the OTP is empty we set error to edit text

        otp = otpEditText.getText().toString();
        if(TextUtils.isEmpty(otp))
        {
            otpEditText.setError("Please Enter OTP");
            otpEditText.requestFocus();

        }

        //If the OTP is not valid we set error to edit text

        if((otp.length()>6) || (otp.length()<6))
        {
            otpEditText.setError("Please Enter a valid OTP");
            otpEditText.requestFocus();
        }
        else
        {

            // Disabled before queuing so a second tap cannot send the OTP twice.
            verifyButton.setEnabled(false);

            //Confirming the OTP with health ID, transaction ID, request ID and auth method
            Request<String> request = new StringRequest(methodGet, AppConstants.CONFIRM_OTP_URL+healthId+"&txnId="+txnId+"&requestId="+requestId+"&authMode="+authMethod+"&otp="+otp, new LinkConfirmOtpCallback(this), new LinkConfirmOtpCallback(this));
            request.setRetryPolicy(new RetryPolicy(500000));
            ResponseHandler.getInstance(this).setConfig(request);
        }
    }


    //inherited method
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_linkconfirmotp);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        new SessionHandler(LinkConfirmOTP.this);

        //Getting the values passed via bundle from previous activity
        Bundle extras = getIntent().getExtras();
        if (extras != null){

            // The key is read as spelled, "HeathId"; the screen that starts this one must use the
            // same spelling.
            healthId = extras.getString("HeathId");
            authMethod = extras.getString("FinalAuthMethod");
            txnId = extras.getString("TransactionID");
            requestId = extras.getString("RequestID");
            crNo = extras.getString("crno");


        }
        healthIdEditText = findViewById(R.id.healthid);
        authMethodEditText = findViewById(R.id.authmethods);
        otpEditText = findViewById(R.id.verifyotp);
        healthIdEditText.setText(healthId);
        // Shown read-only. The value sent is read back from this field, not from the extra
        // directly.
        healthIdEditText.setEnabled(false);
        authMethodEditText.setText(authMethod);
        authMethodEditText.setEnabled(false);
        verifyButton = findViewById(R.id.btn_abdm_verify_otp);

    }


    //menu creation

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.patient_toolbar_menu,menu);
        return true;
    }


    //menu onclick listener

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item)
    {

        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_share:
                ErrorHandler.share(this);
                return true;
        }
        return super.onOptionsItemSelected(item);


    }





}
