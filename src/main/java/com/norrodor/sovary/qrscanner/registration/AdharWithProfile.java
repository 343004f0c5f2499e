/*
 * Collects a health ID on one screen and starts the registration result screen once a profile is
 * available. CreateHealthIdClickListener on the scan button gets this activity, with its edit
 * field and progress dialog fields. openAbhaResponse builds the intent for
 * AbhaRegistrationResponseActivity. It copies the link settings this activity was started with, so
 * the CR-number link can run on the next screen.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

import model.AbhaProfile;
import model.AbhaAddress;

import app.abha.listeners2.CreateHealthIdClickListener;

public class AdharWithProfile extends ActivityHost {

    public EditText healthIdEdit;
    public ProgressDialog progressDialog;
    public String lastHealthId;
    public String lastMobileNo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhar_with_profile);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        healthIdEdit = findViewById(R.id.editHealthId);
        Button button = findViewById(R.id.btn_scan);
        // The listener gets the activity itself, so it reads healthIdEdit and fills the
        // lastHealthId and lastMobileNo fields through it.
        button.setOnClickListener(new CreateHealthIdClickListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Static and given the activity explicitly, so a listener or callback holding only the
     * activity can call it. The "NEW_USER" flag taken from the profile decides which message the
     * result screen shows and the isTrue value it sends.
     */
    public static void openAbhaResponse(AdharWithProfile activity, AbhaProfile abhaProfile, AbhaAddress addressDetails) {
        Intent intent = new Intent(activity, AbhaRegistrationResponseActivity.class);
        intent.putExtra("ABHA_PROFILE", abhaProfile);
        intent.putExtra("ADDRESS_DETAILS", addressDetails);
        intent.putExtra("NEW_USER", abhaProfile.newUser);
        String abdmlinkConfirm = activity.getIntent().getStringExtra("abdmlinkConfirm");
        String mobileno = activity.getIntent().getStringExtra("mobileno");
        String crno = activity.getIntent().getStringExtra("crno");
        intent.putExtra("mobileno", mobileno);
        intent.putExtra("crno", crno);
        intent.putExtra("abdmlinkConfirm", abdmlinkConfirm);
        intent.putExtra("abdmlinkHosCode", activity.getIntent().getStringExtra("abdmlinkHosCode"));
        intent.putExtra("abhaLinkingStatus", activity.getIntent().getStringExtra("abhaLinkingStatus"));
        intent.putExtra("intentForLinking", Boolean.valueOf(activity.getIntent().getBooleanExtra("intentForLinking", false)));
        // This screen is finished before the next starts, so back from the result screen does not
        // return here.
        activity.finish();
        activity.startActivity(intent);
    }
}
