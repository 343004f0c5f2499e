/*
 * Lets the user pick a suggested PHR address. onCreate stores the "txnId" extra, wires the scan
 * button to PhrAddressCreateListener and at once requests address suggestions. populateSuggestions
 * is static and given the activity; it turns the JSON array reply into spinner entries and
 * attaches a selection listener. selectedAddress is never assigned in this class, so it stays null
 * until outside code holding the activity sets it.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.response.ResponseHandler;
import app.abha.registration.CreatePhrAddressRequest;
import app.abha.registration.PhrAddressCreateListener;
import app.task.SpinnerSelectionListener;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;

import org.json.JSONArray;
import org.json.JSONException;

public class CreatePhrAddressActivity extends AppCompatActivity {


    public String selectedAddress;
    public Button scanButton;
    public ProgressDialog progressDialog;
    public Spinner phrSpinner;
    public String txnId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_create_phr_address);
        phrSpinner = findViewById(R.id.spinnerPhr);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txnId = getIntent().getStringExtra("txnId");

        scanButton = findViewById(R.id.btn_scan);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // The click listener is attached before the suggestion request goes out, so the button
        // responds even while suggestions are loading.
        scanButton.setOnClickListener(new PhrAddressCreateListener(CreatePhrAddressActivity.this));
        c_2.A(getApplicationContext());

        String url = "https://health-gateway.example/hip/phr/registration/suggestion";
        // Success goes to app.callbacks3.ResponseHandler with code 19 and errors to
        // app.screens.ResponseHandler with code 17. Both differ from the app.response
        // ResponseHandler that queues the request.
        CreatePhrAddressRequest stringRequest = new CreatePhrAddressRequest(CreatePhrAddressActivity.this, url, new app.callbacks3.ResponseHandler(CreatePhrAddressActivity.this, 19), new app.screens.ResponseHandler(CreatePhrAddressActivity.this, 17),1);
        // 10000 ms gives a 10-second initial timeout, with Volley's default retries and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResponseHandler.getInstance(CreatePhrAddressActivity.this).setConfig(stringRequest);
    }


    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
    /**
     * The items array is sized to the reply length. An element that cannot be read is logged and
     * its slot left null, and an empty array yields an empty spinner.
     */
    public static void populateSuggestions(CreatePhrAddressActivity context, JSONArray Response) {
        String[] items = new String[Response.length()];

        for (int i = 0; i < Response.length(); i++) {
            try {
                items[i] = Response.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        // The drop-down rows use the platform's spinner drop-down layout; the closed spinner uses
        // simple_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        context.phrSpinner.setAdapter(adapter);
        // The selection listener, code 4, is attached after the adapter is set.
        context.phrSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(context, 4));
        

    }


}
