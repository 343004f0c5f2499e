/*
 * Shows the discharge summaries for the patient in the session. onCreate fills the header with the
 * session's CR number and name, then queues one request for the summary list. Both the success
 * reply and the error reply go to a DischargeSummaryResponseHandler built on this activity. The
 * progress card, no-record card, list view and items list are public, and this class does not fill
 * them itself. Back leads to the login main screen, while the Up button only closes this screen.
 */
package com.lanrano.aiimsgeneric.discahrgeSummary;

import app.network.RetryPolicy;
import app.discharge.DischargeSummaryResponseHandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.response.AppConstants;
import app.response.ResponseHandler;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgorakhpur.R;


import app.network2.StringRequest;

import app.response2.ActivityHost;

import java.util.ArrayList;

import app.handlers.SessionHandler;

public class DischargeSummaryList extends ActivityHost
{
    public static final int DEFAULT_STATE = 0;
    public final ArrayList items = new ArrayList<>();

    public CardView progressCard;
    public CardView noRecordCard;
    public ListView dischargeListView;
    public TextView nameText;
    public TextView crNoText;
    public SessionHandler patientSession;

    @Override
    public final void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.activity_dischargesummarylist);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        patientSession = new SessionHandler(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getString("crno");
            bundle.getString("hospcode");
            bundle.getString("mobileno");
        }
        crNoText = (TextView) findViewById(R.id.cr);
        nameText = (TextView) findViewById(R.id.name);
        progressCard = (CardView) findViewById(R.id.progressBarCardView);
        crNoText.setText(patientSession.getCrNo());
        nameText.setText(patientSession.getName());

        noRecordCard = (CardView) findViewById(R.id.norecordcard);
        dischargeListView = (ListView) findViewById(R.id.dslistview);
        // The CR number is appended with no separator, so DISCHARGE_SUMMARY_URL has to end exactly
        // where the number belongs.
        String dischargeSummaryUrl = AppConstants.DISCHARGE_SUMMARY_URL + patientSession.getPatientInfo().crNo;

        // Two separate handler instances are made, one passed as the response listener and one as
        // the error listener.
        StringRequest dsRequest = new StringRequest(0, dischargeSummaryUrl, new DischargeSummaryResponseHandler(this), new DischargeSummaryResponseHandler(this));
        // 500000 is the same value the payment-status and sysaVan list requests use, ten times the
        // 50000 of the drug list request.
        dsRequest.setRetryPolicy(new RetryPolicy(500000));
        // The request goes to the shared ResponseHandler through setConfig, where the galbera and
        // sysaVan screens call addToRequestQueue.
        ResponseHandler.getInstance(DischargeSummaryList.this).setConfig(dsRequest);
    }

    @Override
    public final void onBackPressed() {
        // The super call runs first, then the login screen is started, and finish() takes this
        // screen off the stack.
        super.onBackPressed();
        Intent loginintent = new Intent(this, LoginMainScreenActivity.class); // <-- create intent
        startActivity(loginintent);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Unlike back, Up closes the screen without opening the login screen.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
