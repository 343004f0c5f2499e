/*
 * Shows a screen where an ABHA number is either typed in or, when the caller supplies one, shown
 * read-only, and sends the OTP-init request for it. onCreate wires the input, an InputWatcher and
 * a ContinueClickListener that holds this activity. The static requestOtp takes the activity, a
 * transaction id and an access token, and builds an ApiRequest2 whose success and error handlers
 * also hold the activity.
 */
package com.norrodor.sovary.qrscanner.link;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;


import app.abha.link.ApiRequest2;
import linkhelpers.ContinueClickListener;

import app.response.ResponseHandler;


import requesterrors.AbhaOtpInitErrorListener;

import textinput.InputWatcher;

public class LinkABHANumberActivity extends AppCompatActivity {
    public EditText abhaInput;
    public Button continueBtn;
    public String abhaNumber;
    public ProgressDialog progressDialog;

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }


    /**
     * Static, so code that only holds the activity can start the request; both transactionId and
     * accessToken go into the request, and transactionId also goes to the success handler.
     */
    public static void requestOtp(LinkABHANumberActivity linkABHANumberActivity, String transactionId, String accessToken) {
        Context applicationContext = linkABHANumberActivity.getApplicationContext();
        c_2.A(applicationContext);
        String OTPLOGINURL ="https://hip.portal.example/hip/phr/login/abhano/init/otp";
        Request apiRequest = new ApiRequest2(linkABHANumberActivity, OTPLOGINURL, new app.callback2.ResponseHandler(4, linkABHANumberActivity, transactionId), new AbhaOtpInitErrorListener(linkABHANumberActivity, 8), transactionId, accessToken, 0);
        apiRequest.setRetryPolicy(new RetryPolicy(10000));
        // The built request leaves this method only through setConfig on the ResponseHandler
        // instance for this activity.
        ResponseHandler.getInstance(linkABHANumberActivity).setConfig(apiRequest);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_abhanumber);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        continueBtn = (Button) findViewById(R.id.materialContinue);
        abhaInput = (EditText) findViewById(R.id.editText);
        abhaInput.addTextChangedListener(new InputWatcher(abhaInput));

        progressDialog = new ProgressDialog(LinkABHANumberActivity.this);
        progressDialog.setMessage("Loading.....");
        // A missing linkWithAbha extra counts as false, which takes the read-only branch below.
        Boolean intentForLink = Boolean.valueOf(getIntent().getBooleanExtra("linkWithAbha", false));
        if (!intentForLink) {
            String number = getIntent().getStringExtra("abhaNumber");
            abhaInput.setFocusable(false);
            abhaInput.setFocusableInTouchMode(false);
            abhaInput.setClickable(false);
            // If the abhaNumber extra is absent, getStringExtra gives null and the field shows
            // empty text.
            abhaInput.setText(number);
        }
        continueBtn.setOnClickListener(new ContinueClickListener(this));

    }


}
