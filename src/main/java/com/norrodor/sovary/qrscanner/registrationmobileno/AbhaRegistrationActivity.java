/*
 * Lets the user pick a PHR address suggested for a registration transaction. On creation it keeps
 * the "txnId" extra and queues a suggestion request through the shared ResponseHandler. The
 * spinner stays empty until populateSpinner fills it from a JSON array of names. The scan button's
 * listener and the spinner's selection listener work through this activity's public fields, such
 * as selectedPhr.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;

import com.android.volley.Request;
import app.network.RetryPolicy;

import app.response2.ActivityHost;

import app.task.SpinnerSelectionListener;

import app.abha.ui.AbhaRegistrationClickListener;
import app.abha.ui.PhrRegistrationRequest;

import app.response.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;

public class AbhaRegistrationActivity extends ActivityHost {

    public String txnId;
    public Spinner phrSpinner;
    public ProgressDialog progressDialog;
    public Button scanButton;
    public String selectedPhr;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abha_registration);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        scanButton = findViewById(R.id.btn_scan);
        txnId = getIntent().getStringExtra("txnId");
        phrSpinner = findViewById(R.id.spinnerPhr);

        // The dialog is only built and given its text here; showing and hiding it is left to the
        // listeners and callbacks.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        scanButton.setOnClickListener(new AbhaRegistrationClickListener(this));
        c_2.A(getApplicationContext());

        // The request is queued as soon as the screen is created, before any user action. The
        // trailing codes 15, 16 and 1 select behaviour inside the shared handler and request
        // classes.
        Request request = new PhrRegistrationRequest(this,"https://registry.example/hip/phr/registration/suggestion", new app.screens.ResponseHandler(this, 15), new handlers.ResponseHandler(this, 16),1);
        // The value 10000 is passed to RetryPolicy as it is.
        RetryPolicy policy = new RetryPolicy(10000);
        request.setRetryPolicy(policy);
        ResponseHandler.getInstance(this).setConfig(request);
    }

    /**
     * The array length fixes the spinner size. An entry whose getString fails stays null in that
     * slot, and the loop goes on with the next index, so the other names still appear. For
     * example, ["ram@abdm", "ramk@abdm"] gives a two-item spinner.
     */
    public static void populateSpinner(AbhaRegistrationActivity activity,JSONArray phrArray) {
        String[] phrNames = new String[phrArray.length()];
        for (int i = 0; i < phrArray.length(); i++) {
            try {
                phrNames[i] = phrArray.getString(i);
            } catch (JSONException e) {
                    e.printStackTrace();
            }
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, phrNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.phrSpinner.setAdapter(arrayAdapter);
        // The selection listener is attached after the adapter, so it reacts to choices among the
        // names just loaded.
        activity.phrSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity, 3));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
