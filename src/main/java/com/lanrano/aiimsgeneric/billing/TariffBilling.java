/*
 * Shows one bill's tariffs and total and starts its online payment. onCreate reads the bill from
 * the extras and sends two requests at once: the tariff list, and the patient's name, email and
 * address. Pay builds a transaction id and time and calls startPayment, which sends the bill to
 * the hospital server as Initiated. A second startPayment overload stores an order's bill and does
 * the same with the server's order id. Back always reopens Billing.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.facebook.imageutils.c_2;
import com.lanrano.aiimsgorakhpur.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

import app.billing.handlers.PaymentInitCallback;
import app.billing.handlers.TariffCallback;
import app.billing.handlers.TariffDetailsModel;
import app.callbacks2.CallbackDispatcher;
import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response2.ActivityHost;

/**
 * The tariffs of one bill (opened from a Billing row with reqno, totalamt and hiddenvalue). It
 * lists the bill's tariffs (TariffCallback), loads the patient's name, email and address
 * (CallbackDispatcher, default kind) and, on Pay, records the payment as "Initiated" with the
 * hospital server; PaymentInitCallback kind 0 then opens the SBI gateway screen.
 */
public class TariffBilling extends ActivityHost implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    public SessionHandler session;
    public CardView progressCard, noRecordCard;
    public ListView tariffList;
    public TextView crView, nameView, totalAmountView;
    public Button payNow;
    public JSONArray tariffs = new JSONArray();
    public final ArrayList<TariffDetailsModel> tariffItems = new ArrayList<TariffDetailsModel>();
    /** Tariff ids of the bill, "@"-separated (filled by TariffCallback). */
    public final StringBuilder tariffIds = new StringBuilder();
    /**
     * These start as "" rather than null, so the amount check and URL building never meet null
     * before the callbacks fill them.
     */
    public String reqno = "", totalAmount = "", hiddenValue = "", crNo = "";
    public String firstName = "", lastName = "", emailId = "", address = "";
    /** The payment and the patient an order request was made for (see the order overload of startPayment). */
    public String paymentDetails = "", patientDetails = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariff_billing);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SessionHandler(this);
        crNo = session.getCrNo();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString with a default gives "" for a missing key and also for a key holding null.
            reqno = extras.getString("reqno", "");
            totalAmount = extras.getString("totalamt", "");
            hiddenValue = extras.getString("hiddenvalue", "");
        }

        crView = findViewById(R.id.cr);
        nameView = findViewById(R.id.name);
        progressCard = findViewById(R.id.progressBarCardView);
        noRecordCard = findViewById(R.id.norecordcard);
        tariffList = findViewById(R.id.tariffdetailslistview);
        totalAmountView = findViewById(R.id.totalamt);
        payNow = findViewById(R.id.btn_paynow);

        crView.setText(crNo);
        nameView.setText(session.getPatName());
        totalAmountView.setText(totalAmount);
        progressCard.setVisibility(View.VISIBLE);

        // The hospital code and request number are path segments; the same TariffCallback kind 0
        // handles both success and error.
        Request tariffRequest = new StringRequest(0, AppConstants.tariffBaseUrl + AppConstants.HOSCODE + "/" + reqno,
                new TariffCallback(this, 0), new TariffCallback(this, 0));
        tariffRequest.setRetryPolicy(new RetryPolicy(500000));
        c_2.A(this).add(tariffRequest);

        // The mobile number is appended without encoding, as is the CR number.
        Request patientRequest = new StringRequest(0, AppConstants.tariffUrl + crNo + "&hospcode=" + AppConstants.HOSCODE + "&mobileno=" + session.getMobileNo(),
                new CallbackDispatcher(this, 0), new TariffCallback(this, 2));
        patientRequest.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(patientRequest);

        payNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == payNow) {
            // A missing amount or the text NA (compared ignoring case) stops here, before any
            // transaction id is made.
            if (totalAmount.isEmpty() || totalAmount.equalsIgnoreCase("NA")) {
                Toast.makeText(this, "No amount to pay.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The id is a fixed prefix followed by the current epoch milliseconds, so taps in
            // different milliseconds give different ids.
            String txnId = "99918" + System.currentTimeMillis();
            // The time uses a 24-hour clock and English month names, e.g. "05-Mar-" then the year
            // and "14:07:09".
            String txnDate = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US).format(new Date());
            startPayment(this, txnId, totalAmount, txnDate);
        }
    }

    /**
     * Records the payment as "Initiated" for the bill's tariffs. The gateway is opened only when
     * the server answers with an "Initiated" entry.
     */
    public static void startPayment(TariffBilling activity, String txnId, String amount, String txnDate) {
        // '#' and '^' in the hidden value are sent as '@'; the free-text values are URL-encoded
        String hiddenText = activity.hiddenValue.replaceAll("#", "@").replaceAll("\\^", "@");
        // txnId is sent three times: after paymentInitUrl, as a second transaction id and as
        // clienttxnid. Free-text fields are URL-encoded, while the mobile and CR numbers go in
        // raw. The wallet account and episode code are sent as 0.
        String url = AppConstants.paymentInitUrl + txnId
                + "&sabpaisatxnid=" + txnId
                + "&hospcode=" + AppConstants.HOSCODE
                + "&patwalletaccno=" + "0"
                + "&fname=" + Uri.encode(activity.firstName)
                + "&lname=" + Uri.encode(activity.lastName)
                + "&mobileno=" + activity.session.getMobileNo()
                + "&responsestatus=" + "Initiated"
                + "&amount=" + Uri.encode(amount)
                + "&txndate=" + Uri.encode(txnDate)
                + "&crno=" + activity.crNo
                + "&episodecode=" + "0"
                + "&patcatcode=" + "11"
                + "&paymode=" + Uri.encode("Mobile Payment Gateway")
                + "&clienttxnid=" + txnId
                + "&reqno=" + Uri.encode(activity.reqno)
                + "&tariffid=" + Uri.encode(activity.tariffIds.toString())
                + "&hiddenvalue=" + Uri.encode(hiddenText)
                + "&servicetype=" + "eBilling";
        // The callback gets the same names, mobile number, amount and txnId as the URL, so
        // anything it opens uses the values just recorded.
        PaymentInitCallback callback = new PaymentInitCallback(activity, activity.firstName, activity.lastName,
                activity.session.getMobileNo(), amount, txnId, "eBilling", activity.reqno, 0);
        // A failed request goes to TariffCallback kind 3.
        Request request = new StringRequest(0, url, callback, new TariffCallback(activity, 3));
        request.setRetryPolicy(new RetryPolicy(500000));
        c_2.A(activity).add(request);
    }

    /**
     * After an order request: the order id the server returned becomes the transaction id, the
     * order's bill (reqNo, hiddenValue) is kept on the screen, and the payment is recorded as
     * "Initiated" as above; the gateway opens only when the server confirms that.
     */
    public static void startPayment(TariffBilling activity, String amount, String paymentDetails, String patientDetails,
                                    String reqNo, String hiddenValue, String txnDate, String orderId) {
        // These fields are overwritten before the call because the shared startPayment reads reqno
        // and hiddenValue from the activity; a later Pay tap also uses the replaced values.
        activity.paymentDetails = paymentDetails;
        activity.patientDetails = patientDetails;
        activity.reqno = reqNo;
        activity.hiddenValue = hiddenValue;
        startPayment(activity, orderId, amount, txnDate);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed, so both routes reopen Billing.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A new Billing screen is started with its extras rebuilt from the session, and this one
        // finishes instead of returning to an earlier instance.
        Intent intent = new Intent(this, Billing.class);
        intent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
        intent.putExtra("mobileno", session.getMobileNo());
        intent.putExtra("crno", session.getCrNo());
        startActivity(intent);
        finish();
    }
}
