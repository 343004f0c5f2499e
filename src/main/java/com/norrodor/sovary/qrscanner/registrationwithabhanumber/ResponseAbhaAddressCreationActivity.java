/*
 * Shows the newly created ABHA address in the ABHA-number flow and, when the "abdmlinkConfirm"
 * extra is present, sends a GET request that links it to the CR number. The query is built from
 * the intent's extras and the serialized AbhaProfile and AbhaAddress. Replies go to
 * AbhaLinkResponseCallback with variant 2 and errors to MultiTaskCallback with code 5. The action
 * button does nothing, and showLinkFailureDialog offers a retry or a return home through
 * ResponseDialogListener.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.response2.ActivityHost;
import androidx.cardview.widget.CardView;

import app.callback.MultiTaskCallback;
import app.response.ResponseHandler;
import app.abha.listeners2.AbhaLinkResponseCallback;
import model.AbhaAddress;
import model.AbhaProfile;
import app.listeners.NoOpClickListener;
import app.abha.registration.ResponseDialogListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.network2.StringRequest;
import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;

public class ResponseAbhaAddressCreationActivity extends ActivityHost {


    public TextView successText;
    public Button actionButton;
    /**
     * Sent as the actionflag query value and passed to the response callback.
     */
    public final String actionFlag = "1";
    public static final int initialFlag = 0;
    /**
     * Set from "intentForLinking" in onCreate; false when the extra is missing.
     */
    public Boolean linkingIntent = false;
    public CardView progressCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_response_abha_address_creation);
        successText = findViewById(R.id.Success);
        actionButton = findViewById(R.id.materialSuccess);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String Response = getIntent().getStringExtra("phrAdress");
        successText.setText("Your ABHA Address is created Successfully: " + Response);
        linkingIntent = getIntent().getBooleanExtra("intentForLinking", false);
        // Found before linkAbhaToCrNumber runs, since that method makes the card visible.
        progressCard = findViewById(R.id.progressBarCardView);
        // The button receives a NoOpClickListener.
        actionButton.setOnClickListener(new NoOpClickListener());
        linkAbhaToCrNumber();


    }

    @Override
    public final boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    /**
     * Returns without a request when "abdmlinkConfirm" is absent. Otherwise it expects the profile
     * and address extras, whose fields are read directly.
     */
    public final void linkAbhaToCrNumber() {
        String getAbdmLinkConfirm = getIntent().getStringExtra("abdmlinkConfirm");
        String getCrNo = getIntent().getStringExtra("crno");
        String getMobileNo = getIntent().getStringExtra("mobileno");
        String getAbdmLinkHosCode = getIntent().getStringExtra("abdmlinkHosCode");
        String getAuthMethod = getIntent().getStringExtra("authMethod");
        String getPhRaddress = getIntent().getStringExtra("phrAdress");
        AbhaProfile profile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");

        AbhaAddress address = (AbhaAddress) getIntent().getSerializableExtra("ADDRESS_DETAILS");


        if (getAbdmLinkConfirm != null) {
            String abha_name = profile.getFullName();
            // The parts are concatenated as stored: day 12, month 3, year 1985 gives "12-3-1985",
            // and yob carries the whole string.
            String abha_birth_date = profile.dayOfBirth + "-" + profile.monthOfBirth + "-" + profile.yearOfBirth;

            String address1 = address.addressLine;
            String state_code = address.stateCode;
            String district_code = address.districtCode;

            String gender = profile.gender;
            String actionflag = actionFlag;
            progressCard.setVisibility(View.VISIBLE);
            c_2.A(getApplicationContext());
            // A missing string extra is appended by StringBuilder as the text null.
            StringBuilder url = new StringBuilder();
            // The confirm prefix is followed directly by the address, so the prefix must already
            // end where the address value goes.
            url.append(getAbdmLinkConfirm);
            url.append(getPhRaddress);
            url.append("&mobileNo=");
            url.append(getMobileNo);
            url.append("&name=");
            // The name and the address are form-encoded: their spaces would not make a valid URL.
            url.append(app.util.ErrorHandler.encode(abha_name));
            url.append("&yob=");
            url.append(abha_birth_date);
            url.append("&gender=");
            url.append(gender);
            url.append("&address=");
            url.append(app.util.ErrorHandler.encode(String.valueOf(address1)));
            url.append("&state=");
            url.append(state_code);
            url.append("&district=");
            url.append(district_code);
            url.append("&crno=");
            url.append(getCrNo);
            url.append("&actionflag=");
            url.append(actionflag);
            url.append("&authMode=");
            url.append(getAuthMethod);
            url.append("&isTrue=");
            url.append("true");
            url.append("&hospcode=");
            url.append(getAbdmLinkHosCode);

            final String requestUrl = url.toString();


            // The success callback gets the prefix, all query fields and variant 2; failures go to
            // MultiTaskCallback with code 5.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl, new AbhaLinkResponseCallback(ResponseAbhaAddressCreationActivity.this, getAbdmLinkConfirm, getPhRaddress, getMobileNo, abha_name, abha_birth_date, gender, address1, state_code, district_code, getCrNo, actionflag, 2), new MultiTaskCallback(ResponseAbhaAddressCreationActivity.this, 5));
            // 500000 ms is a 500-second initial timeout, with Volley's default retry count and
            // backoff.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ResponseHandler.getInstance(ResponseAbhaAddressCreationActivity.this).setConfig(stringRequest);

        }


    }


    /**
     * Retry and Redirect to Home share ResponseDialogListener, told apart by codes 2 and 3. The
     * dialog can also be dismissed with back, because it is cancelable.
     */
    public final void showLinkFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Unable to link ABHA with Your CR Number. Please try again later.")
                .setCancelable(true)
                .setPositiveButton("Retry", new ResponseDialogListener(ResponseAbhaAddressCreationActivity.this, 2))
                .setNegativeButton("Redirect to Home", new ResponseDialogListener(ResponseAbhaAddressCreationActivity.this, 3));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
