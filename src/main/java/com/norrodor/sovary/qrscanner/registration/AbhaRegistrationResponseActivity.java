/*
 * Shows the result of an ABHA registration and links the profile to the hospital CR number. It
 * reads the profile, address and link settings from the launching intent, then builds the link
 * request. The request goes to the shared ResponseHandler with a progress card shown.
 * AbhaLinkResponseCallback and MultiTaskCallback get this activity back so they can update it. A
 * failed link can call showLinkErrorDialog to offer a retry or a return home.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;

import app.callback.MultiTaskCallback;

import app.network.RetryPolicy;

import app.network2.StringRequest;

import app.response2.ActivityHost;

import model.AbhaProfile;
import model.AbhaAddress;

import app.response.ResponseHandler;

import app.abha.listeners2.AbhaLinkResponseCallback;
import app.abha.listeners2.AbhaLinkDialogClickListener;
import app.abha.listeners2.FinishOnClickListener;

public class AbhaRegistrationResponseActivity extends ActivityHost {
    public TextView resultTextView;
    public TextView nameView;
    public TextView dobView;
    public TextView genderView;
    public TextView abhaNumberView;
    public TextView abhaAddressView;
    public Button cancelButton;
    public CardView progressCardView;
    public AbhaProfile abhaProfile;
    /**
     * Sent as the request's actionflag value, so every link request from this screen carries "1".
     */
    public final String userId = "1";
    public Boolean linkingFlag = false;
    public boolean newUser = false;
    public static final int DEFAULT_CODE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abha_registration_response);

        resultTextView = findViewById(R.id.resultTextView1);
        abhaNumberView = findViewById(R.id.abhaNoView);
        abhaAddressView = findViewById(R.id.abhaaddressView);
        nameView = findViewById(R.id.NameView);
        genderView = findViewById(R.id.GenderView);
        dobView = findViewById(R.id.dobView);
        cancelButton = findViewById(R.id.btn_cancel);
        progressCardView = findViewById(R.id.progressBarCardView);

        linkingFlag = getIntent().getBooleanExtra("intentForLinking", false);
        abhaProfile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        newUser = getIntent().getBooleanExtra("NEW_USER", false);

        // The link call runs before the views are filled; it reloads abhaProfile from the same
        // "ABHA_PROFILE" extra, so the profile shown is the intent's one either way. isTrue is
        // "true" only for a newly created profile.
        if (newUser) {
            resultTextView.setText("Your Abha Profile is SuccessFully Created");
            linkAbhaToCrNumber("true");
        } else {
            linkAbhaToCrNumber("false");
            abhaProfile.abhaAddress.equalsIgnoreCase("null");
            resultTextView.setText("Your ABHA Profile is Already Exists\nPlease Login");
        }

        // Java string concatenation turns a null part into the text "null", so a missing middle
        // name shows as "Ram null Kumar".
        nameView.setText(abhaProfile.firstName + " " + abhaProfile.middleName + " " + abhaProfile.lastName);
        abhaNumberView.setText(abhaProfile.abhaNumber);
        abhaAddressView.setText(abhaProfile.abhaAddress);
        // Day, month and year are joined with dashes, so 5, 7 and 1990 show as "5-7-1990".
        dobView.setText(abhaProfile.dayOfBirth + "-" + abhaProfile.monthOfBirth + "-" + abhaProfile.yearOfBirth);
        // Only the exact uppercase codes "M" and "F" map to a word; any other code, lowercase ones
        // included, shows "Other".
        if (abhaProfile.gender.equals("M")) {
            genderView.setText("Male");
        } else if (abhaProfile.gender.equals("F")) {
            genderView.setText("Female");
        } else {
            genderView.setText("Other");
        }

        cancelButton.setOnClickListener(new FinishOnClickListener(this));
    }

    /**
     * Nothing is sent when the intent has no "abdmlinkConfirm" extra, and the progress card then
     * stays as it was. The callback gets the raw, unencoded values, not the built URL, so it can
     * rebuild the request itself.
     */
    public final void linkAbhaToCrNumber(String isTrue) {
        String abdmlinkConfirm = getIntent().getStringExtra("abdmlinkConfirm");
        String crno = getIntent().getStringExtra("crno");
        String mobileno = getIntent().getStringExtra("mobileno");
        String abdmlinkHosCode = getIntent().getStringExtra("abdmlinkHosCode");
        String authmethod = getIntent().getStringExtra("authMethod");
        abhaProfile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        // The address parts come from this separate extra, which AdharWithProfile.openAbhaResponse
        // puts next to the profile.
        AbhaAddress addressDetails = (AbhaAddress) getIntent().getSerializableExtra("ADDRESS_DETAILS");

        if (abdmlinkConfirm != null) {
            String name = abhaProfile.fullName();
            // The ABHA address, as the other link calls send it: the HIS keeps it as the patient's
            // ndhmHealthId, which the home's ABHA card hands to the address login.
            String abhaAddress = abhaProfile.abhaAddress;
            String dob = abhaProfile.dayOfBirth + "-" + abhaProfile.monthOfBirth + "-" + abhaProfile.yearOfBirth;
            String address = addressDetails.address;
            String state = addressDetails.state;
            String district = addressDetails.district;
            String gender = abhaProfile.gender;
            String actionflag = userId;
            // The progress card is shown before the request is queued.
            progressCardView.setVisibility(View.VISIBLE);
            c_2.A(getApplicationContext());

            // abdmlinkConfirm is used as the URL prefix exactly as given, and the encoded ABHA
            // address is appended straight after it. So the prefix must already end with that
            // parameter's name and '='. Each value is form-encoded; for example "Ram Kumar"
            // becomes "Ram+Kumar".
            String URL = abdmlinkConfirm + encodeParam(abhaAddress) + "&mobileNo=" + encodeParam(mobileno) + "&name=" + encodeParam(name) +
                    "&yob=" + encodeParam(dob) + "&gender=" + encodeParam(gender) + "&address=" + encodeParam(address) + "&state=" + encodeParam(state) +
                    "&district=" + encodeParam(district) + "&crno=" + encodeParam(crno) + "&actionflag=" + encodeParam(actionflag) +
                    "&authMode=" + encodeParam(authmethod) + "&isTrue=" + encodeParam(isTrue) + "&hospcode=" + encodeParam(abdmlinkHosCode);

            // The two trailing numbers are selector codes for the shared callback classes and are
            // passed as they are.
            StringRequest request = new StringRequest(0, URL, new AbhaLinkResponseCallback(this, abdmlinkConfirm, abhaAddress, mobileno, name, dob, gender, address, state, district, crno, actionflag, 0), new MultiTaskCallback(this,3));
            RetryPolicy policy = new RetryPolicy(500000);
            request.setRetryPolicy(policy);
            ResponseHandler.getInstance(this).setConfig(request);
        }
    }

    /**
     * String.valueOf turns a null value into the text "null", so a missing extra is sent as "null"
     * rather than failing. UTF-8 is a charset every Java platform must support, so the catch is
     * not expected to run.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void showLinkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Unable to link ABHA with Your CR Number. Please try again later.");
        // Cancelable, so a back press or an outside tap closes the dialog without running either
        // button's listener.
        builder.setCancelable(true);

        // Both buttons use the same listener class; the codes 2 and 3 choose which action it runs.
        builder.setPositiveButton("Retry", new AbhaLinkDialogClickListener(this, 2));
        builder.setNegativeButton("Redirect to Home", new AbhaLinkDialogClickListener(this, 3));

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
