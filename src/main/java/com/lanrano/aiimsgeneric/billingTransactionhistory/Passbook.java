/*
 * Shows the logged-in patient's billing passbook. The CR number and name come from a
 * SessionHandler. A string request for the patient's records, keyed by hospital code and patient
 * id, is queued through the shared ResponseHandler, with a PassbookResponseHandler taking both the
 * reply and the error. The OPD and IPD tabs are built after the request is queued, and the tab
 * listener is attached last. Going back reopens LoginMainScreenActivity, while the toolbar's up
 * button only closes this screen.
 */
package com.lanrano.aiimsgeneric.billingTransactionhistory;

import app.network.RetryPolicy;
import com.android.volley.Request;
import app.ui.listeners.KeyEventHolder;
import app.billing.RecordAdapter;
import app.handlers.SessionHandler;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.response2.ActivityHost;
import passbook.ui.PassbookResponseHandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;

public class Passbook extends ActivityHost  {
    /**
     * These start empty when the activity is created, and this class never writes to them after
     * that.
     */
    public JSONArray records = new JSONArray();
    public final ArrayList opdBills = new ArrayList();
    public final ArrayList ipdBills = new ArrayList();

    public RecordAdapter billHelper;
    public ListView passbookList;

    public CardView noRecordCard, progressCard;
    public TextView crText, nameText;
    public TabLayout billTabs;

    public SessionHandler patientHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_biiling_transactionhistory);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Built before the views are filled, since the lines below read the CR number, the name
        // and the patient id from it.
        patientHelper = new SessionHandler(this);

        Bundle bundle = getIntent().getExtras();

        if(bundle!=null) {
            String crno = bundle.getString("crno");
            String hospcode = bundle.getString("hospcode");
            String mobileno = bundle.getString("mobileno");

        }
        crText = findViewById(R.id.cr);
        nameText = findViewById(R.id.name);
        progressCard = findViewById(R.id.progressBarCardView);

        crText.setText(patientHelper.getCrNo()); // patient cr no
        nameText.setText(patientHelper.getPatientName()); // patient name

        noRecordCard = findViewById(R.id.norecordcard);

        passbookList = findViewById(R.id.passbooklistview);

        // The URL is the API base, the hospital code, a slash and the session patient's id. A
        // separate PassbookResponseHandler, bound to this activity, is built for each of the two
        // listener slots.
        Request passbookRequest = new StringRequest(0,
                AppConstants.apiBaseUrl+AppConstants.HOSCODE+"/"+ patientHelper.getPatientDetails().id,
                new PassbookResponseHandler(this),
                new PassbookResponseHandler(this));

        passbookRequest.setRetryPolicy(new RetryPolicy(500000));

        ResponseHandler responseHandler=ResponseHandler.getInstance(this);
        // The reply arrives later, so the tab setup below runs before any response is handled.
        responseHandler.addToRequestQueue(passbookRequest);

        //For Tab Switching

        billTabs = findViewById(R.id.billview_tablayout);
        TabLayout.Tab opdTab = billTabs.newTab();
        opdTab.setText("OPD Bills");
        // Passing true makes the OPD tab selected as it is added; the IPD tab is added unselected.
        billTabs.addTab(opdTab, true);

        TabLayout.Tab ipdTab = billTabs.newTab();
        ipdTab.setText("IPD Bills");
        billTabs.addTab(ipdTab);

        billTabs.selectTab(billTabs.getTabAt(0),true);


        // Attached after the selection calls, so the initial selection of the OPD tab is not
        // reported to this listener; only later switches are.
        billTabs.addOnTabSelectedListener(new KeyEventHolder(this,3));

    }

    @Override
    public final void onBackPressed(){
        // After the default handling closes this screen, the login main screen is started and this
        // activity finished, so back leads there rather than to whatever launched the passbook.
        super.onBackPressed();

        Intent intent=new Intent(Passbook.this, LoginMainScreenActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen without reopening the login main screen as back does.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
