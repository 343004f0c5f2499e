/*
 * Shows a patient wallet screen. onCreate fills the CR number and name from the session, then
 * queues two requests one after the other: one for the wallet balance, answered by WalletCallback,
 * and one to the transaction history address, answered by ScannerCallbacks. The four amount chips
 * and the history card get listener objects holding this activity. The recharge button is handled
 * by onClick here, which checks the amount field and queues a recharge request. These helpers and
 * the activity share state through the public fields, such as balanceText, rechargeEditText and
 * rechargeAmountValue.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.f_2;

import app.response.AppConstants;
import app.response.ResponseHandler;
import app.network2.StringRequest;
import app.response2.ActivityHost;
import app.handlers.SessionHandler;
import app.common2.ScannerCallbacks;
import app.ui.handlers.MultiActionHandler;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.chip.Chip;


import java.util.Objects;

import app.wallet.WalletCallback;
import app.wallet.AmountChip1Click;
import app.wallet.AmountChip2Click;
import app.wallet.AmountChip3Click;
import app.wallet.AmountChip4Click;
import app.wallet.HistoryCardClick;

import net.bohush.geometricprogressview.GeometricProgressView;

public class PatientWallet extends ActivityHost implements View.OnClickListener {
    /**
     * Fixed path segment of the balance URL, placed between the hospital code and the CR number.
     */
    public final String walletCode = "2";
    public String hospCode = "";
    public String walletHospCode;
    public String walletCrNo;
    public String walletMobile;
    public String balanceType = "0";
    /**
     * Holds the trimmed amount of the latest recharge attempt; it stays empty until the button is
     * pressed with a non-empty field.
     */
    public String rechargeAmountValue = "";
    /** The wallet account number from the balance response; the passbook is opened for it. */
    public String patWalletAccNo = "";
    /** Filled by the patient-details request (ScannerCallbacks kind 3). */
    public String lastName = "", emailId = "", address = "";
    public TextView crText, nameText;
    public Button rechargeButton;
    public Chip amountChip1, amountChip2, amountChip3, amountChip4;
    public SessionHandler session;
    public GeometricProgressView progressView;
    public TextView balanceText;
    public CardView transactionHistoryCard;
    public EditText rechargeEditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_wallet);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull stops here if no action bar was set from the toolbar; the show() call
        // below relies on that check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        session = new SessionHandler(this);

        Bundle extras = getIntent().getExtras();

        // hospCode comes from the "hospcode" extra when extras exist and falls back to the
        // configured hospital code otherwise. Only the recharge URL uses it.
        if (extras != null) {
            extras.getString("crno");
            hospCode = extras.getString("hospcode");
            extras.getString("mobileno");
        }
        else
        {
            session.getCrNo();
            Integer appCode = AppConstants.appCode;
            hospCode = String.valueOf(AppConstants.HOSCODE);
            session.getMobileNo();
        }


        balanceText = findViewById(R.id.balance);
        crText = findViewById(R.id.cr);
        nameText = findViewById(R.id.name);
        rechargeEditText = findViewById(R.id.recharge);
        amountChip1 = findViewById(R.id.amtchip1);
        amountChip2 = findViewById(R.id.amtchip2);
        amountChip3 = findViewById(R.id.amtchip3);
        amountChip4 = findViewById(R.id.amtchip4);
        progressView = findViewById(R.id.progress_view);
        transactionHistoryCard = findViewById(R.id.transactiohistorycard);
        rechargeButton = findViewById(R.id.btn_rechargewallet);
        rechargeButton.setOnClickListener(this);

        crText.setText(session.getCrNo());
        nameText.setText(session.getPatName());

        // The balance request always uses the configured hospital code and the session CR number,
        // whatever hospCode holds. For example, CR "C" gives baseUrl + "99918/2/C".
        String url = AppConstants.baseUrl + AppConstants.HOSCODE + "/" + walletCode + "/" + session.getCrNo();

        // Two separate WalletCallback instances, built with 0 and 1, take the success and the
        // failure of the balance request, and each holds this activity.
        Request walletRequest = new StringRequest(0, url, new WalletCallback(this, 0),
                new WalletCallback(this, 1));
        // Setting the time out settings
        walletRequest.setRetryPolicy(new RetryPolicy(500000));
        // Call the handler that manages the connection & responses
        ResponseHandler.getInstance(this).setConfig(walletRequest);

        // Unlike the balance URL, this one sends the CR number, hospital code and mobile number as
        // query parameters appended to transactionHistoryUrl.
        String url1 = AppConstants.transactionHistoryUrl + session.getCrNo()+"&hospcode="+AppConstants.HOSCODE+"&mobileno="+session.getMobileNo();


        Request jsonStringRequest = new StringRequest(0, url1,
                new ScannerCallbacks(this, 3), new MultiActionHandler(this, 2));

        // This request gets a value ten times smaller than the 500000 used for the wallet
        // requests.
        jsonStringRequest.setRetryPolicy(new RetryPolicy(50000));

        ResponseHandler.getInstance(this).setConfig(jsonStringRequest);
        amountChip1.setOnClickListener(new AmountChip1Click(this));
        amountChip2.setOnClickListener(new AmountChip2Click(this));
        amountChip3.setOnClickListener(new AmountChip3Click(this));
        amountChip4.setOnClickListener(new AmountChip4Click(this));
        transactionHistoryCard.setOnClickListener(new HistoryCardClick(this));

    };


    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home opens LoginMainScreenActivity and then closes this screen, rather than only
                // finishing as the passbook screen does.
                Intent intent = new Intent(this, LoginMainScreenActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    @Override
    public void onClick(View v) {

        // Only the recharge button is routed here; the chips and the history card have their own
        // listeners.
        if (v == rechargeButton) {

            // An empty field gets an inline error and keeps the focus, and no request is sent.
            if (TextUtils.isEmpty(rechargeEditText.getText().toString())) {
                rechargeEditText.setError("Please Enter Recharge Amount");
                rechargeEditText.requestFocus();
            }
            else {
                // The amount typed (or put there by a chip).
                rechargeAmountValue = rechargeEditText.getText().toString().trim();
                // For amount "500" and hospCode "H" this gives rechargeUrl + "500&hospcode=H", so
                // the amount follows rechargeUrl directly.
                String url = AppConstants.rechargeUrl + rechargeAmountValue + "&hospcode=" + hospCode;

                // The success handler is given this activity and the amount that was sent;
                // failures go to a WalletCallback built with 2.
                Request walletRequest = new StringRequest(0, url, new f_2(13, this, rechargeAmountValue),
                        new WalletCallback(this, 2));
                // Setting the time out settings
                walletRequest.setRetryPolicy(new RetryPolicy(500000));
                // Call the handler that manages the connection & responses
                ResponseHandler.getInstance(this).setConfig(walletRequest);


            }
        }
    }

}
