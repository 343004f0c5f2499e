/*
 * Lists a patient's bills under OPD and IPD tabs. onCreate picks the CR number and hospital code
 * from the launching extras or, without extras, from the session and AppConstants. It then fires
 * one GET for the bill list whose reply goes to BillListCallback, and builds two tabs whose later
 * selections are reported to KeyEventHolder. The opdBills, ipdBills and billingAdapter fields are
 * public for objects given this activity, and onCreate leaves them empty.
 */
package com.lanrano.aiimsgeneric.billing;

import app.network.RetryPolicy;
import com.android.volley.Request;
import app.billing.handlers.BillingListAdapter;
import app.billing.handlers.BillListCallback;
import app.billing.handlers.BillingItem;
import app.handlers.SessionHandler;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.response2.ActivityHost;
import app.ui.listeners.KeyEventHolder;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.tabs.TabLayout;


import java.util.ArrayList;



import org.json.JSONArray;

public class Billing extends ActivityHost{

    public TextView tariffNameView, crView, nameView;
    public ListView billingList;
    public SessionHandler userHelper;
    public CardView progressCard, noRecordCard;
    public JSONArray bills = new JSONArray();
    public TabLayout billingTabs;
    public final static int DEFAULT_INT = 0;
    public final ArrayList<BillingItem> opdBills = new ArrayList<BillingItem>();
    public final ArrayList<BillingItem> ipdBills = new ArrayList<BillingItem>();
    public BillingListAdapter billingAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userHelper = new SessionHandler(this);
        Bundle tariffIntent = getIntent().getExtras();
        String cr, hospitalcode;
        Integer appCode;
        // Any extras bundle wins: crno and hospcode then come from it, and getString gives null
        // for a missing key. With no extras, the session CR number and AppConstants.HOSCODE are
        // used.
        if(tariffIntent != null) {
            cr = tariffIntent.getString("crno");
            hospitalcode = tariffIntent.getString("hospcode");
            String mobileno = tariffIntent.getString("mobileno");
        } else {
            cr = userHelper.getCrNo();
            hospitalcode = String.valueOf(AppConstants.HOSCODE);
            appCode = AppConstants.appCode;
            String mobileno = userHelper.getMobileNo();
        }

        crView = findViewById(R.id.cr);
        nameView = findViewById(R.id.name);
        tariffNameView = findViewById(R.id.tariffname);
        progressCard = findViewById(R.id.progressBarCardView);
        billingList = findViewById(R.id.multiplebillinglist);
        noRecordCard = findViewById(R.id.norecordcard);
        crView.setText(cr);
        nameView.setText(userHelper.getPatName());

        // The card ends up visible while the bill request is pending.
        progressCard.setVisibility(View.GONE);
        progressCard.setVisibility(View.VISIBLE);

        // Method code 0 is Volley's GET value. The URL is billsUrl, then the hospital code, "/"
        // and the CR number; hospital "10" and CR "55" give billsUrl followed by "10/55". Separate
        // BillListCallback instances fill the success and error slots.
        Request stringRequest = new StringRequest(0, AppConstants.billsUrl + hospitalcode + "/" + cr
                , new BillListCallback(this), new BillListCallback(this));
        stringRequest.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(Billing.this).setConfig(stringRequest);

        billingTabs = (TabLayout)findViewById(R.id.billing_tablayout);
        TabLayout.Tab opdBill = billingTabs.newTab();
        opdBill.setText("OPD Bills");
        billingTabs.addTab(opdBill);

        TabLayout.Tab ipdBill = billingTabs.newTab();
        ipdBill.setText("IPD Bills");
        billingTabs.addTab(ipdBill);

        // Index 0 is the OPD tab, since it was added first.
        TabLayout.Tab tab = billingTabs.getTabAt(DEFAULT_INT);
        billingTabs.selectTab(tab, true);

        // The listener is registered after the initial selection, so selecting the OPD tab at
        // startup is never reported to KeyEventHolder.
        billingTabs.addOnTabSelectedListener(new KeyEventHolder(this, 2) );

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes this screen; every other item is left to the base class.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
