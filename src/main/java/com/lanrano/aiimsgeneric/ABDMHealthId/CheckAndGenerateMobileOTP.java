/*
 * Collects a mobile number for the transaction passed in the starting intent, shows the passed
 * Aadhaar number read-only, and asks the server to check the number and send an OTP. onCreate must
 * run first, because it fills txnId and the views that btn_checkandgeneratemobilenootp reads. The
 * handler sends a GET whose URL ends with the number and txnId. It hands a MobileOtpListener built
 * on this activity in as both listeners of the request. The toolbar menu offers share and back.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.ErrorHandler;
import app.handlers.SessionHandler;
import app.healthid.MobileOtpListener;
import app.response.AppConstants;
import app.response.ResponseHandler;

import com.lanrano.aiimsgorakhpur.R;



import java.util.Objects;

public class CheckAndGenerateMobileOTP extends AppCompatActivity {

    //Intent extras
    public String aadhaarNo;
    public String crNo;
    /**
     * Filled from the "crno" and "TxnId" extras in onCreate; each stays null when the intent has
     * no extras, and a null txnId then appears as the text "null" in the request URL.
     */
    public String txnId;
    /** The "mobileLinked" answer of the mobile OTP check, kept by MobileOtpListener. */
    public String extraText;

    //UI's
    public EditText mobileNoField, aadhaarField;
    public Button verifyButton;

    /**
     * Passed as the method of StringRequest; in com.android.volley.Request.Method, 0 is GET.
     */
    public static final int methodGet = 0;
    public String mobileNo;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_checkandgeneratemobileotp);
        Toolbar s_tool = findViewById(R.id.patient_toolbar);
        setSupportActionBar(s_tool);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        new SessionHandler(CheckAndGenerateMobileOTP.this);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            txnId = extras.getString("TxnId");
            aadhaarNo = extras.getString("AadhaarNo");
            crNo = extras.getString("crno");
        }

        mobileNoField = findViewById(R.id.mobileno);
        aadhaarField = findViewById(R.id.aadhaarno);
        verifyButton = findViewById(R.id.btn_abdm_verify);

        // The field shows the number passed in but is disabled so it can't be edited; nothing in
        // this class reads it back.
        aadhaarField.setText(aadhaarNo);
        aadhaarField.setEnabled(false);
    }

    public void btn_checkandgeneratemobilenootp(View v) {
        mobileNo = mobileNoField.getText().toString();

        if (TextUtils.isEmpty(mobileNo)) {
            mobileNoField.setError("Please Enter registered Mobile Number");
            mobileNoField.requestFocus();
        }

        // Mobile number must be exactly 10 characters
        if(mobileNo.length() <= 10 && mobileNo.length() >= 10) {
            // Disabled before the request is queued so a second tap can't send another OTP
            // request; nothing in this class enables it again.
            verifyButton.setEnabled(false);
            // For the entry 9876543210 and txnId abc, the URL is MOBILE_OTP_URL followed by
            // "9876543210&txnId=abc", so the constant must end with the name of the number's query
            // parameter.
            Request jsonObjectxml = new StringRequest(methodGet, AppConstants.MOBILE_OTP_URL + mobileNo + "&txnId=" + txnId, new MobileOtpListener(CheckAndGenerateMobileOTP.this), new MobileOtpListener(CheckAndGenerateMobileOTP.this));
            jsonObjectxml.setRetryPolicy(new RetryPolicy(500000));
            ResponseHandler.getInstance(CheckAndGenerateMobileOTP.this).setConfig(jsonObjectxml);
        }
        else {
            mobileNoField.setError("Please Enter a valid Mobile Number");
            mobileNoField.requestFocus();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Share goes to ErrorHandler.shareApp, and the home (up) arrow closes this activity; any
        // other item falls through to the superclass.
        final int id = item.getItemId();

        //Handle presses on the action bar items
        switch (id) {
            case R.id.action_share:
                ErrorHandler.shareApp(this);
                return true;
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
