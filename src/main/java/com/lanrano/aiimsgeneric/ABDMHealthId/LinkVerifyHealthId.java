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


import app.healthid.HealthIdVerifyHandler;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.handlers.SessionHandler;
import app.util.ErrorHandler;

import java.util.Objects;

/*
 * Klass name LinkVerify Health ID
 * Method used in this file
 * 1. btn_VerifyHealthID - This is the onclick event of Verify Button
 * 2. inherited method onCreate
 * 3. onCheckboxClicked -- This is onclick event of "I Agree" Checkbox
 * */

public class LinkVerifyHealthId extends AppCompatActivity {

    /**
     * Unlike the other screens, this field is not prefilled; the user types the health ID.
     */
    public EditText healthIdEditText ;
    public Button verifyButton;
    public String healthId,placeholderValue,crNo;
    public static final int methodGet = Request.Method.GET;
    /**
     * Starts at 0, so the request is blocked until the "I Agree" box is checked.
     */
    public int consentGiven = 0;
    public CheckBox consentCheckBox;




    //Inherited method
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_verifyhealthid);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        new SessionHandler(LinkVerifyHealthId.this);

        Bundle extras = getIntent().getExtras();
        // Only crNo is read from the extras; a missing bundle leaves it null.
        if (extras != null){

            crNo = extras.getString("crno");


        }
        healthIdEditText = (EditText)findViewById(R.id.healthid);
        consentCheckBox= findViewById(R.id.iagree);
        verifyButton = findViewById(R.id.btn_abdm_verify_healthid);

    }

    /**
     * Keeps consentGiven in step with the box: 1 when checked, 0 when unchecked.
     */
    public void onCheckboxClicked(View view) {

        // Reads consentCheckBox itself, not the view passed in.
        boolean checked = consentCheckBox.isChecked();
        if (checked) {
            consentCheckBox.clearFocus();
            // Clears the error that btn_VerifyHealthID set when consent was missing.
            consentCheckBox.setError(null);
            consentGiven = 1;
        }
        else
        {
            consentGiven = 0;
        }

    }

    //Onclick event of Verify Button
    public void btn_VerifyHealthID(View v)
    {


        //Getting the health ID entered in the edit text
        healthId = healthIdEditText.getText().toString();
        if(TextUtils.isEmpty(healthId))
        {
            //If the health ID is empty, we set error to edit text
            healthIdEditText.setError("Please Enter Health ID");
            healthIdEditText.requestFocus();
            return;

        }

        // Runs only after a non-empty health ID; both conditions must hold before any request is
        // sent.
        if(consentGiven==0)
        {
            consentCheckBox.setError("Please agree to above consent to proceed.");
            consentCheckBox.requestFocus();
            // The toast repeats the checkbox error, because a CheckBox error icon can be easy to
            // miss.
            Toast.makeText(this, "Please agree to above consent to proceed." , Toast.LENGTH_SHORT ).show();
        }
        else
        {
            //If the health ID is entered and consent is given, we send the request to verify the ABDM Health ID
            placeholderValue=healthId;
            // Disabled before queuing so a second tap cannot send another verify request. This
            // class never enables it again.
            verifyButton.setEnabled(false);
            // The health ID is added to the end of the URL constant without encoding. The same
            // handler class is used for both success and error.
            Request<String> request = new StringRequest(methodGet, AppConstants.VERIFY_HEALTH_ID_URL+placeholderValue, new HealthIdVerifyHandler(this), new HealthIdVerifyHandler(this));
            request.setRetryPolicy(new RetryPolicy(500000));
            ResponseHandler.getInstance(this).setConfig(request);
        }

    }


    //Menu Inflation

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.patient_toolbar_menu,menu);
        return true;
    }

    //On click listner of share button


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
