package com.lanrano.aiimsgeneric.ABDMHealthId;

import app.network.RetryPolicy;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import app.network2.StringRequest;
import com.lanrano.aiimsgorakhpur.R;


import app.healthid.AuthMethodItem;
import app.healthid.DropdownTouchListener;
import app.healthid.LinkGenerateOtpCallback;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.handlers.SessionHandler;
import app.response2.ClickDispatcher;
import app.util.ErrorHandler;

import java.util.ArrayList;
import java.util.Objects;

/*
 * Klass name LinkGenerateOtp
 * Method used in this file
 * 1. btn_VerifyAuthMethod - This is the onclick event of Generate OTP Button
 * 2. inherited method onCreate
 * 3. arrayAutoCompleteDropDown - This method is used for auth method dropdown
 * */

public class LinkGenerateOTP extends AppCompatActivity {

    /**
     * Prefilled from the "HeathId" extra and disabled; the auth method is picked from
     * authMethodDropdown.
     */
    public EditText healthIdEditText;
    public AutoCompleteTextView authMethodDropdown;
    public Button verifyButton;
    public static final int methodGet = Request.Method.GET;
    public String healthId,authMethod,crNo;
    public String placeholderValue1,placeholderValue2;


    //onclick event of GenerateOTP Button
    public void btn_VerifyAuthMethod(View v){

        //Getting the healthID that has been entered in the edit text
        healthId = healthIdEditText.getText().toString();
        if(TextUtils.isEmpty(healthId))
        {
            //If the health ID is empty we set error to edit text
            healthIdEditText.setError("Please Enter Health ID");
            healthIdEditText.requestFocus();
            // onCreate disabled the field. It is enabled again so an empty health ID can be
            // corrected.
            healthIdEditText.setEnabled(true);
            return;

        }


        //If no auth method is selected, we set error to drop down
        authMethod = authMethodDropdown.getText().toString();
        // The dropdown's current text is taken as the auth method. Only an empty value is
        // rejected, so typed text that matches no listed choice still gets through.
        if(TextUtils.isEmpty(authMethod))
        {
            authMethodDropdown.setError("Please select Authentication Method");
            authMethodDropdown.requestFocus();

        }
        else
        {
            placeholderValue1=healthId;
            placeholderValue2=authMethod;
            // Disabled before queuing so repeated taps do not ask for more than one OTP.
            verifyButton.setEnabled(false);

            //If everything is right we send the request to generate OTP with the auth method and health ID
            Request<String> request = new StringRequest(methodGet, AppConstants.LINK_GENERATE_OTP_URL+placeholderValue2+"&healthId="+placeholderValue1, new LinkGenerateOtpCallback(this), new LinkGenerateOtpCallback(this));
            request.setRetryPolicy(new RetryPolicy(500000));
            ResponseHandler.getInstance(this).setConfig(request);


        }



    }

    //inherited method
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_linkgenerateotp);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        new SessionHandler(LinkGenerateOTP.this);


        //getting the values passed from previous activity via bundle
        Bundle extras = getIntent().getExtras();
        if (extras != null){

            // The key is spelled "HeathId", matching the key LinkConfirmOTP reads.
            healthId = extras.getString("HeathId");
            extras.getString("AuthMethods");
            crNo = extras.getString("crno");


        }


        healthIdEditText = findViewById(R.id.healthid);
        authMethodDropdown = findViewById(R.id.authmethods);
        healthIdEditText.setText(healthId);
        // Disabled after prefilling, so the health ID sent is the one passed in.
        healthIdEditText.setEnabled(false);
        verifyButton = findViewById(R.id.btn_abdm_verify_authmethod);

        //Initialising the auth method arraylist with the supported auth methods
        ArrayList<AuthMethodItem> authMethodArrayList = new ArrayList<>();

        // These three entries are the only choices offered. Each one gets the same string for both
        // constructor arguments.
        authMethodArrayList.add(new AuthMethodItem("MOBILE_OTP", "MOBILE_OTP"));
        authMethodArrayList.add(new AuthMethodItem("PASSWORD", "PASSWORD"));
        authMethodArrayList.add(new AuthMethodItem("DEMOGRAPHICS", "DEMOGRAPHICS"));
        // ArrayAdapter shows each AuthMethodItem using its toString(), one line per item.
        ArrayAdapter<AuthMethodItem> arrayAuthMethod = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,authMethodArrayList);
        arrayAutoCompleteDropDown(arrayAuthMethod);

    }


    //This method is used to populate auth method

    private void arrayAutoCompleteDropDown( ArrayAdapter<AuthMethodItem> arrayAuthMethod)
    {
        // Same id as authMethodDropdown, so the adapter is set on the field that
        // btn_VerifyAuthMethod reads.
        AutoCompleteTextView autoCompleteTextView = findViewById(R.id.authmethods);
        // Suggestions appear after one typed character; 1 is the smallest threshold allowed.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setAdapter(arrayAuthMethod);
        autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(autoCompleteTextView, 1));
        autoCompleteTextView.setOnItemClickListener(new ClickDispatcher(2, LinkGenerateOTP.this,arrayAuthMethod));
    }

    //Menu creation

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.patient_toolbar_menu,menu);
        return true;
    }
    //Menu onclick Listener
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
