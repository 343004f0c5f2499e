/*
 * Lists the patient's test bills. onCreate sets up the toolbar, reads the CR number and hospital
 * code from extras or the session, shows the session patient's CR number and name, and fires one
 * GET for the bill list. The reply goes to TestListResponseHandler, which is used for both success
 * and error. The home arrow closes the screen, and the patient toolbar menu is inflated for it.
 */
package com.lanrano.aiimsgeneric.billing;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.billing.handlers.TestListResponseHandler;
import app.billing.handlers.BillingItem;
import app.handlers.SessionHandler;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;


import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;

public class TestBilling extends ActivityHost  {

    public SessionHandler userHelper;
    public TextView tariffNameView, crView, nameView;
    public GeometricProgressView progressView;
    public ListView billingList;
    public JSONArray bills = new JSONArray();
    public CardView noRecordCard;
    public final static int DEFAULT_INT = 0;
    public final ArrayList<BillingItem> billItems = new ArrayList<BillingItem>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_billing);
        Toolbar toolbar = (Toolbar) findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        userHelper = new SessionHandler(this);

        Bundle tariffIntent = getIntent().getExtras();
        String cr, hospitalcode;
        Integer appCode;
        // The extras only fill locals here. The displayed CR number and the request below always
        // use the session CR number and AppConstants.HOSCODE.
        if(tariffIntent != null) {
            cr = tariffIntent.getString("crno");
            hospitalcode = tariffIntent.getString("hospcode");
            String mobileno = tariffIntent.getString("mobileno");
        } else {
            cr = userHelper.getCrNo();
            appCode = AppConstants.appCode;
            String mobileno = userHelper.getMobileNo();
        }

        crView = findViewById(R.id.cr);
        nameView = findViewById(R.id.name);
        progressView = findViewById(R.id.progress_view);
        tariffNameView = findViewById(R.id.tariffname);
        billingList = findViewById(R.id.testbillinglistview);
        noRecordCard = findViewById(R.id.norecordcard);
        crView.setText(userHelper.getCrNo());
        nameView.setText(userHelper.getPatName());

        // Same billsUrl, hospital and CR address form as the Billing screen. For example, HOSCODE
        // 10 and CR "55" give billsUrl followed by "10/55", with method code 0 being Volley's GET
        // value.
        Request stringRequest = new StringRequest(0, AppConstants.billsUrl + AppConstants.HOSCODE + "/" + userHelper.getCrNo()
                , new TestListResponseHandler(this), new TestListResponseHandler(this));
        // RetryPolicy is given 500000, matching the other bill-list and payment requests, and it
        // is set before the request is handed to ResponseHandler.
        stringRequest.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(TestBilling.this).setConfig(stringRequest);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        // Returning true makes the inflated patient toolbar menu appear.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes this screen, returning to whatever launched it; other
        // items go to the base class.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
