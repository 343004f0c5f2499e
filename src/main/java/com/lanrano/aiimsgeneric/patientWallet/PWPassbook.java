/*
 * Shows a patient wallet passbook. onCreate reads the hospital code and wallet account number from
 * the intent extras and fills the CR number and name from the stored session. It then queues one
 * request for the passbook, with a PassbookCallback holding this activity in both the success and
 * error slots. The public fields, such as passbookList, progressView, passbookEntries and entries,
 * are the state those callbacks can reach.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanrano.aiimsgorakhpur.R;

import app.response.AppConstants;
import app.response.ResponseHandler;
import app.network2.StringRequest;
import app.response2.ActivityHost;
import app.handlers.SessionHandler;


import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;

import app.wallet.PassbookCallback;

public class PWPassbook extends ActivityHost {


    public String hospCode;
    public String patWalletAccNo;
    public TextView crText,nameText;
    public SessionHandler session;
    public GeometricProgressView progressView;
    public ListView passbookList;
    /**
     * Fixed path segment placed between the hospital code and the account number in the passbook
     * URL.
     */
    public final String accountType = "4";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patwallet_passbook);
        Toolbar toolbar =  findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        session = new SessionHandler(this);

        Bundle extras = getIntent().getExtras();

        // hospCode and patWalletAccNo are set only here, so a launch without extras leaves both
        // null when the URL is built.
        if (extras != null) {

            extras.getString("crno");
            this.hospCode = extras.getString("hospcode");
            extras.getString("mobileno");
            this.patWalletAccNo=extras.getString("patwalletaccno");

        }

        crText = findViewById(R.id.cr);
        nameText = findViewById(R.id.name);
        progressView = findViewById(R.id.progress_view);

        // The header comes from the session, not the extras, so it shows the stored patient
        // whatever CR number the caller passed.
        crText.setText(session.getCrNo());
        nameText.setText(session.getPatName());

        passbookList = findViewById(R.id.passbooklistview);

        // For hospCode "H" and account "A1" this gives baseUrl + "H/4/A1".
        String rUrl = AppConstants.baseUrl + hospCode + "/" + accountType + "/" + patWalletAccNo;

        Request walletRequest = new StringRequest(0, rUrl, new PassbookCallback(this),
                new PassbookCallback(this));
        // Setting the time out settings
        walletRequest.setRetryPolicy(new RetryPolicy(500000));
        // Call the handler that manages the connection & responses
        ResponseHandler.getInstance(this).setConfig(walletRequest);


    }

    /**
     * Field initializers run at construction, so both hold empty collections before onCreate
     * queues the request; this class never writes them afterwards.
     */
    public JSONArray passbookEntries =new JSONArray();
    public final ArrayList entries =new ArrayList<>();
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId())
        {
            case android.R.id.home:

                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }




}
