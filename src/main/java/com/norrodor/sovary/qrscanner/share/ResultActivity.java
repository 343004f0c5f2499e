/*
 * Shows an ABHA profile and address passed in the launching intent, turns the gender code into a
 * word, and wires the cancel and success buttons to listener objects that receive this activity.
 * It then shows a progress layout and starts a network request to a provider endpoint, using the
 * HIP id from the intent. The views and ids are public fields, so objects handed this activity,
 * such as the listeners and request callbacks, can reach them.
 */
package com.norrodor.sovary.qrscanner.share;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;


import model.AbhaProfile;
import model.AbhaAddress;

import app.abha.link.ApiRequest;

import app.callbacks2.CallbackDispatcher;

import handlers.ResponseHandler;


import app.profile.listeners.PrefsUtil;

import listeners.CancelClickListener;
import listeners.SuccessClickListener;

public class ResultActivity extends AppCompatActivity {
    /**
     * Filled in onCreate from the activity_result layout; they stay null until setContentView and
     * the findViewById calls have run.
     */
    public TextView resultTitleView,resultSubtitleView,detailsView,nameView,abhaNumberView,abhaAddressView,dobView,genderView,addressView,consentView;
    public Button cancelButton,successButton;
    public ProgressDialog progressDialog;
    public ProgressBar loaderProgressBar;
    public String hipId = null;

    public LinearLayout profileProgressLayout,hospitalLayout;

    public String counterId=null;
    public String crNumber=null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultTitleView=(TextView) findViewById(R.id.resultTextView2);
        resultSubtitleView=(TextView) findViewById(R.id.resultTextView1);
        detailsView=(TextView) findViewById(R.id.detailsView);
        abhaNumberView=(TextView) findViewById(R.id.abhaNoView);
        abhaAddressView=(TextView) findViewById(R.id.abhaaddressView);
        nameView=(TextView) findViewById(R.id.NameView);
        genderView=(TextView) findViewById(R.id.GenderView);
        dobView=(TextView) findViewById(R.id.dobView);
        addressView=(TextView) findViewById(R.id.addressView);
        consentView=(TextView) findViewById(R.id.consentView);
        cancelButton=(Button) findViewById(R.id.btn_cancel);
        successButton=(Button) findViewById(R.id.btn_success);
        profileProgressLayout= findViewById(R.id.profileprogressbar);
        hospitalLayout= findViewById(R.id.hospital);
        loaderProgressBar= findViewById(R.id.loaderContainer);

        Intent intent = getIntent();
        // These extras are read as-is; if the launcher leaves one out, the field stays null and
        // that null is what the request below is given.
        hipId = intent.getStringExtra("HIP_ID");

        counterId = intent.getStringExtra("COUNTER_ID");
        crNumber = intent.getStringExtra("CR_NO");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");

        detailsView.setText("Your details");

        // Both extras are required: every line that follows reads fields from them, so a missing
        // extra makes onCreate throw a NullPointerException.
        AbhaProfile abhaProfile=(AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        AbhaAddress abhaAddress=(AbhaAddress) getIntent().getSerializableExtra("ADDRESS_DETAILS");

        // The builder and the last part are passed separately together with the target view.
        // StringBuilder writes a null field as the text null, so a profile with no middle name
        // shows "first null last".
        PrefsUtil.appendAndSetText(new StringBuilder().append(abhaProfile.firstName).append(" ").append(abhaProfile.middleName).append(" "), abhaProfile.lastName, nameView);
        abhaNumberView.setText(abhaProfile.abhaNumber);
        abhaAddressView.setText(abhaProfile.abhaAddress);

        PrefsUtil.appendAndSetText(new StringBuilder().append(abhaProfile.dayOfBirth).append("-").append(abhaProfile.monthOfBirth).append("-"), abhaProfile.yearOfBirth, dobView);
        // Address, district and state are each followed by a line break, so the pincode ends up on
        // the fourth line.
        PrefsUtil.appendAndSetText(new StringBuilder().append(abhaAddress.address).append("\n").append(abhaAddress.district).append("\n").append(abhaAddress.state).append("\n"), abhaAddress.pincode, addressView);

        // Only the exact codes "M" and "F" are matched. Lowercase or empty codes fall through to
        // Other, and a null gender throws because equals is called on it.
        String gender=abhaProfile.gender;
        if (gender.equals("M")) {
            genderView.setText("Male");

        } else if(gender.equals("F")) {
            genderView.setText("Female");

        } else {
            genderView.setText("Other");

        }

        // Each listener is given this activity, and the success listener also gets the profile, so
        // it does not have to read the intent again.
        cancelButton.setOnClickListener(new CancelClickListener(this));
        successButton.setOnClickListener(new SuccessClickListener(this,abhaProfile));

        // Fetch the provider details for the HIP id
        String hip_id=hipId;
        // The progress layout is shown before the request is sent, so it is visible while the
        // provider lookup is running.
        profileProgressLayout.setVisibility(View.VISIBLE);
        c_2.A(getApplicationContext());

        String url = "https://service.example/hip/phr/profile/phr/getProvider";


        // The request is built with this activity, the URL, two callback objects constructed with
        // this activity and fixed numeric arguments, and the HIP id from the intent.
        Request request = new ApiRequest(this, url, new CallbackDispatcher(this, 20), new ResponseHandler(this, 19), hip_id, 13);
        request.setRetryPolicy(new RetryPolicy(10000));
        // The request is only built above; here it is handed to the shared instance of
        // app.response.ResponseHandler. That class is fully qualified because it differs from the
        // imported handlers.ResponseHandler.
        app.response.ResponseHandler.getInstance(this).setConfig(request);
    }



    @Override
    public final boolean onSupportNavigateUp() {
        // Finishing the activity returns to the one below it in the back stack, and returning true
        // reports that up navigation was handled.
        finish();
        return true;
    }
}
