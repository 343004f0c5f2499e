/*
 * Shows that a new ABHA address was created and, when the launching intent carries an
 * "abdmlinkConfirm" URL prefix, at once sends a GET request that links the address and its profile
 * details to the CR number. Every value comes from the intent's extras, including the serialized
 * AbhaProfile and AbhaAddress. onCreate must find the views before it calls linkAbhaToCrNumber,
 * because the link step shows the progress card. A success reply goes to AbhaLinkResponseCallback
 * and a failure goes to MultiTaskCallback. showLinkFailureDialog offers a retry or a return home,
 * and openLoginActivity passes the same extras on to the login screen.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.AlertDialog;
import android.content.Intent;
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
import app.abha.ui.ResponseAddressClickListener;
import app.abha.ui.ResponseDialogClickListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.network2.StringRequest;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;

public class ResponseAbhaAddressCreationActivity extends ActivityHost {

    public TextView successText;
    public Button actionButton;

    /**
     * Set from the "intentForLinking" extra in onCreate; false when the extra is absent.
     */
    public Boolean linkingIntent = false;
    public CardView progressCard;

    public static final int initialFlag = 0;
    /**
     * Sent as the actionflag query value and also handed to the response callback.
     */
    public final String actionFlag = "1";

    /**
     * Copies the current intent's extras into a LoginWithABHAAddress intent. The address stored
     * under "phrAdress" is forwarded under "abhaAddress", the other extras keep their keys, and
     * "intentForLinking" is forced to false. An extra missing here is forwarded as null.
     */
    public static void openLoginActivity(ResponseAbhaAddressCreationActivity activity) {
        String phrAddress = activity.getIntent().getStringExtra("phrAdress");
        Intent intent = new Intent(activity, LoginWithABHAAddress.class);
        intent.putExtra("abhaAddress", phrAddress);
        String getAbdmLinkConfirm = activity.getIntent().getStringExtra("abdmlinkConfirm");
        String getMobileNo = activity.getIntent().getStringExtra("mobileno");
        String getCrNo = activity.getIntent().getStringExtra("crno");
        String getAbdmLinkHosCode = activity.getIntent().getStringExtra("abdmlinkHosCode");
        String getAbhaLinkingstatus = activity.getIntent().getStringExtra("abhaLinkingStatus");
        String getAbdmPatDetailUrl = activity.getIntent().getStringExtra("patdetailurl");
        String fname=activity.getIntent().getStringExtra("Fname");
        String Lname=activity.getIntent().getStringExtra("Lname");
        String address=activity.getIntent().getStringExtra("Address");
        String genderCode=activity.getIntent().getStringExtra("GenderCode");
        intent.putExtra("intentForLinking", false);
        intent.putExtra("mobileno", getMobileNo);
        intent.putExtra("crno", getCrNo);
        intent.putExtra("abdmlinkConfirm", getAbdmLinkConfirm);
        intent.putExtra("abdmlinkHosCode", getAbdmLinkHosCode);
        intent.putExtra("abhaLinkingStatus", getAbhaLinkingstatus);
        intent.putExtra("patdetailurl", getAbdmPatDetailUrl);
        intent.putExtra("Fname",fname);
        intent.putExtra("Lname",Lname);
        intent.putExtra("Address",address);
        intent.putExtra("GenderCode",genderCode);
        // finish only marks the activity to close, so the following startActivity still runs.
        // Pressing back on the login screen then does not come back here.
        activity.finish();
        activity.startActivity(intent);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_response_abha_address_creation);
        successText = findViewById(R.id.Success);
        actionButton = findViewById(R.id.materialSuccess);
        progressCard = findViewById(R.id.progressBarCardView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String phrAddress = getIntent().getStringExtra("phrAdress");
        successText.setText("Your ABHA Address is created Successfully: " + phrAddress);
        actionButton.setOnClickListener(new ResponseAddressClickListener(ResponseAbhaAddressCreationActivity.this));
        linkingIntent = getIntent().getBooleanExtra("intentForLinking", false);
        // The views, progressCard above all, are looked up before this call, since linking makes
        // the card visible.
        linkAbhaToCrNumber("true");
    }

    /**
     * Does nothing unless "abdmlinkConfirm" is present. When it is, the "ABHA_PROFILE" and
     * "ADDRESS_DETAILS" extras are expected too, because their fields are read directly.
     */
    public final void linkAbhaToCrNumber(String isTrue) {
        String getAbdmLinkConfirm = getIntent().getStringExtra("abdmlinkConfirm");
        String getCrNo = getIntent().getStringExtra("crno");
        String getMobileNo = getIntent().getStringExtra("mobileno");
        String getAbdmLinkHosCode = getIntent().getStringExtra("abdmlinkHosCode");
        String getAuthMethod = getIntent().getStringExtra("authMethod");
        AbhaProfile profile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        AbhaAddress address = (AbhaAddress) getIntent().getSerializableExtra("ADDRESS_DETAILS");
        String getPhRaddress = getIntent().getStringExtra("phrAdress");

        if (getAbdmLinkConfirm!=null) {
            String abha_name = profile.getFullName();
            // The parts are joined as stored, with no padding: day 5, month 7, year 1990 gives
            // "5-7-1990".
            String abha_birth_date = profile.dayOfBirth + "-" + profile.monthOfBirth + "-" + profile.yearOfBirth;

            String address1 = address.addressLine;
            String state_code = address.stateCode;
            String district_code = address.districtCode;

            String gender = profile.gender;
            String actionflag = actionFlag;
            // The card is shown before the request is queued, so it is visible while the call is
            // in flight.
            progressCard.setVisibility(View.VISIBLE);
            c_2.A(getApplicationContext());
            // StringBuilder writes any missing string extra into the query as the four letters
            // null.
            StringBuilder url = new StringBuilder();
            // The confirm prefix is used as is and the address is appended right after it, so the
            // prefix must already end where the address value belongs.
            url.append(getAbdmLinkConfirm);
            url.append(getPhRaddress);
            url.append("&mobileNo=");
            url.append(getMobileNo);
            url.append("&name=");
            // The name and the address are form-encoded: their spaces would not make a valid URL.
            url.append(app.util.ErrorHandler.encode(abha_name));
            url.append("&yob=");
            // The yob parameter carries the whole day-month-year string built above, not just the
            // year.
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

            // The success callback receives the confirm URL, every field that went into the query,
            // and variant 1. Errors go to MultiTaskCallback with code 4.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl, new AbhaLinkResponseCallback(ResponseAbhaAddressCreationActivity.this, getAbdmLinkConfirm, getPhRaddress, getMobileNo, abha_name, abha_birth_date, gender, address1, state_code, district_code, getCrNo, actionflag, 1), new MultiTaskCallback(ResponseAbhaAddressCreationActivity.this, 4));
            // Volley reads 500000 as milliseconds, giving a 500-second initial timeout, with the
            // default retry count and backoff multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ResponseHandler.getInstance(ResponseAbhaAddressCreationActivity.this).setConfig(stringRequest);

        }
    }


    /**
     * Both buttons use ResponseDialogClickListener, told apart by codes 2 (Retry) and 3 (Redirect
     * to Home). setCancelable(true) also lets the user dismiss the dialog with back without
     * choosing either.
     */
    public final void showLinkFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Unable to link ABHA with Your CR Number. Please try again later.")
                .setCancelable(true)
                .setPositiveButton("Retry", new ResponseDialogClickListener(ResponseAbhaAddressCreationActivity.this, 2))
                .setNegativeButton("Redirect to Home", new ResponseDialogClickListener(ResponseAbhaAddressCreationActivity.this, 3));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true tells the framework the up navigation was handled by closing the screen.
        finish();
        return true;
    }

}
