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


import app.healthid.VerifyOtpListener;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.handlers.SessionHandler;
import app.util.ErrorHandler;

import java.util.Objects;

/**
 * Screen that takes a 6-character OTP and sends it with the txnId received from the previous
 * screen.
 */
public class VerifyOTP extends AppCompatActivity {

    public Button verifyButton;
    public EditText otpEditText, mobileNoEditText;
    public static final int methodGet = Request.Method.GET;
    public String otp,txnId;
    public String placeholderValue;
    public String mobileNo, crNo;


    //Onclick event of method to verify OTP
    public void btn_VerifyOTP(View v)
    {

        //Getting the OTP from the edit text box
        otp = otpEditText.getText().toString();
        if(TextUtils.isEmpty(otp))
        {
            //If the OTP is empty we set error in edit text as "Please Enter OTP"
            otpEditText.setError("Please Enter OTP");
            otpEditText.requestFocus();

        }

        //If the OTP that has been entered is not valid we set error to edit text as "Please enter valid OTP"
        if((otp.length()>6)||(otp.length()<6))
        {
            otpEditText.setError("Please Enter a valid OTP");
            otpEditText.requestFocus();
        }

        //If the OTP is valid we send the request to verify OTP
        else
        {

            placeholderValue = otp;
            // Disabled before queuing so one OTP is not submitted twice.
            verifyButton.setEnabled(false);
            // The OTP is followed by "&txnId=" and txnId, without encoding. If the "TxnId" extra
            // was missing, the text "null" is sent as the txnId.
            Request<String> request = new StringRequest(methodGet, AppConstants.VERIFY_OTP_URL+placeholderValue+"&txnId="+txnId, new VerifyOtpListener(this), new VerifyOtpListener(this));
            request.setRetryPolicy(new RetryPolicy(500000));
            ResponseHandler.getInstance(this).setConfig(request);

        }
    }

    //Inherited method

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_verifyotp);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        new SessionHandler(VerifyOTP.this);

        Bundle extras = getIntent().getExtras();
        if (extras != null){

            // Keys here are "TxnId" and "MobileNo"; the starting screen must use exactly these
            // names.
            txnId = extras.getString("TxnId");
            mobileNo = extras.getString("MobileNo");
            crNo = extras.getString("crno");


        }
        otpEditText = (EditText)findViewById(R.id.abdmverifyotp);
        mobileNoEditText = (EditText)findViewById(R.id.mobileno);
        verifyButton = findViewById(R.id.btn_abdm_verify);
        mobileNoEditText.setText(mobileNo);
        // The mobile number is shown only for reference. It is disabled and never sent with the
        // request.
        mobileNoEditText.setEnabled(false);

    }


    //Initialising menu
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.patient_toolbar_menu,menu);
        return true;
    }

    //Menu item click listener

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
