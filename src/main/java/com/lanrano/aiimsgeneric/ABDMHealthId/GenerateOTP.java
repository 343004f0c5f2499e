package com.lanrano.aiimsgeneric.ABDMHealthId;

import app.network.RetryPolicy;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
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
import app.network2.StringRequest;
import com.lanrano.aiimsgorakhpur.R;


import app.healthid.GenerateOtpCallback;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.handlers.SessionHandler;
import app.util.ErrorHandler;

import java.util.Objects;

/*
 * Klass name GenerateOTP
 * Method used in this file
 * 1. btn_GenerateOTP - This is the onclick event of Generate OTP Button
 * 2. inherited method onCreate
 * 3. onCheckboxClicked -- This is onclick event of "I Agree" Checkbox
 * */
public class GenerateOTP extends  AppCompatActivity {


    /**
     * Filled in onCreate from the "mobileno" extra; the field is disabled there, so the user
     * cannot change it.
     */
    public EditText mobileNoEditText;
    public Button submitButton;
    public String placeholderValue;

    public static final int methodGet = Request.Method.GET;
    public String mobileNo ;
    public int consentGiven = 0;
    public CheckBox consentCheckBox;
    public String crNo;

    //Onclick event of Submit Button
    public void btn_GenerateOTP(View v)
    {

        //Getting the mobile number entered in the Edittext Box
        mobileNo = mobileNoEditText.getText().toString();


        if(TextUtils.isEmpty(mobileNo))
        {
            //If the mobile no is empty, we set error to Edit Text.
            mobileNoEditText.setError("Please Enter Mobile Number");
            mobileNoEditText.requestFocus();
            return;

        }

        if((mobileNo.length()>10) || (mobileNo.length()<10))
        {
            //If the mobile number is not valid, we set error to Edit Text.
            mobileNoEditText.setError("Please Enter a valid Mobile Number");
            mobileNoEditText.requestFocus();
            return;
        }
        // consentGiven becomes 1 only when onCheckboxClicked finds the box checked. While it is 0
        // no request is sent and the button stays enabled.
        if(consentGiven ==0)
        {

            consentCheckBox.setError("Please agree to above consent to proceed.");
            consentCheckBox.requestFocus();
            Toast.makeText(GenerateOTP.this, "Please agree to above consent to proceed." , Toast.LENGTH_SHORT ).show();

        }
        else
        {
            //If the entered mobile number is valid we send the request to the generate OTP web service
            placeholderValue = mobileNo;
            // Disabled before queuing so a second tap cannot queue another request. This class
            // never enables it again.
            submitButton.setEnabled(false);
            //Disabling the button to prevent duplicate entries.
            Request<String> request = new StringRequest(methodGet, AppConstants.GENERATE_OTP_URL + placeholderValue, new GenerateOtpCallback(this), new GenerateOtpCallback(this));
            request.setRetryPolicy(new RetryPolicy(500000));
            ResponseHandler.getInstance(this).setConfig(request);

        }
    }


    //inherited method
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_generateotp);


        Toolbar toolbar = findViewById(R.id.patient_toolbar);

        setSupportActionBar(toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns this toolbar's
        // bar. requireNonNull throws if there is none.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        // The instance is not kept; only creating it matters here.
        new SessionHandler(GenerateOTP.this);

        // If there are no extras, mobileNo stays null and the length checks later run on whatever
        // the disabled field shows.
        Bundle extras = getIntent().getExtras();
        if (extras != null){

            mobileNo = extras.getString("mobileno");
            crNo = extras.getString("crno");

        }
        mobileNoEditText = findViewById(R.id.mobileno);
        consentCheckBox = findViewById(R.id.iagree);
        submitButton = findViewById(R.id.btn_abdm_submit);

        mobileNoEditText.setText(mobileNo);
        // Disabled after prefilling, so btn_GenerateOTP checks the number passed in, not one the
        // user typed.
        mobileNoEditText.setEnabled(false);

    }

    //Onclick event of I AGREE CheckBox

    public void onCheckboxClicked(View view) {

        // Reads the box itself rather than the clicked view, so the result does not depend on
        // which view sent the click.
        boolean checked = consentCheckBox.isChecked();
        if (checked) {
            consentCheckBox.clearFocus();
            consentCheckBox.setError(null);
            consentGiven = 1;
        }
        else
        {
            consentGiven = 0;
        }

    }


    //Inflating the menu
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.patient_toolbar_menu,menu);
        return true;
    }

    //On Menu share click event

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item)
    {

        switch (item.getItemId())
        {
            // The home item is the up arrow turned on in onCreate; it closes this screen.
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
