/*
 * Shows the tariff lines of one billing request and starts online payment for the selected ones.
 * onCreate sends two GETs: the tariff list for reqno at this hospital, and a second one keyed by
 * the session CR number and mobile number. Pressing Pay Now sends a third GET whose reply goes to
 * PayNowResponseHandler, and startPayment then sends the payment-init GET handled by
 * PaymentInitCallback. TariffResponseHandler is built with 0 and 1 for the tariff list, 2 for Pay
 * Now errors and 3 for payment-init errors. Back navigation always reopens TestBilling.
 */
package com.lanrano.aiimsgeneric.billing;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.billing.handlers.PaymentInitCallback;
import app.billing.handlers.TariffResponseHandler;
import app.billing.handlers.TariffDetailsModel;
import app.dispatch3.CallbackDispatcher;
import app.handlers.SessionHandler;
import app.network2.StringRequest;
import app.profile.listeners.PrefsUtil;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.response2.ActivityHost;
import task.TariffItemClickListener;

import payment.PayNowResponseHandler;

import com.lanrano.aiimsgorakhpur.R;


import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;

public class TariffDetails extends ActivityHost  implements View.OnClickListener {

    public final static int DEFAULT_INT = 0;
    public SessionHandler userHelper;
    public GeometricProgressView progressView;
    public TextView crView, nameView;
    public ListView tariffList;
    public String hospitalcode = "", reqno = "", totalamt = "", mobileno = "", tariffname = "", hiddenvalue = "";
    public Button payNow;
    public JSONArray tariffArray = new JSONArray();
    public CardView noRecordCard;
    public final ArrayList<TariffDetailsModel> tariffItems = new ArrayList<TariffDetailsModel>();
    /**
     * Its text is sent as the amount when Pay Now is pressed; this class itself never appends to
     * it.
     */
    public final StringBuilder selectionBuilder = new StringBuilder();
    public String pendingText = "", extraText = "", extraLabel = "", selectedTariff = "";

    public String time, reqno1, hiddenval, tariff;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_tarifflist);
        Toolbar toolbar = (Toolbar) findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull makes a missing action bar fail here, at setup, rather than at the show
        // call below.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        userHelper = new SessionHandler(this);
        Bundle tariffIntent = getIntent().getExtras();
        // The "" defaults survive only when no extras arrive. With extras, any missing key sets
        // reqno, totalamt or hiddenvalue to null.
        if(tariffIntent != null) {
            reqno = tariffIntent.getString("reqno");
            totalamt = tariffIntent.getString("totalamt");
            hiddenvalue = tariffIntent.getString("hiddenvalue");
        }
        // The hospital code always comes from the constant, never from the extras.
        hospitalcode = String.valueOf(AppConstants.HOSCODE);
        mobileno = userHelper.getMobileNo();

        crView = findViewById(R.id.cr);
        nameView = findViewById(R.id.name);
        progressView = findViewById(R.id.progress_view);
        tariffList =  findViewById(R.id.tariffdetailslistview);
        payNow = findViewById(R.id.btn_paynow);
        noRecordCard = findViewById(R.id.norecordcard);

        crView.setText(userHelper.getCrNo());
        nameView.setText(userHelper.getPatName());

        // The tariff list request: PrefsUtil.buildUrl is given the tariff base URL, the hospital
        // code, "/" and the request number.
        Request stringRequest = new StringRequest(0, PrefsUtil.buildUrl(new StringBuilder(), AppConstants.tariffBaseUrl, hospitalcode, "/", reqno)
                , new TariffResponseHandler(this, 0), new TariffResponseHandler(this, 1));

        stringRequest.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(TariffDetails.this).setConfig(stringRequest);


        // This request uses only session values and HOSCODE, not the extras; its reply goes to
        // handlers.ResponseHandler code 28 and its other slot to CallbackDispatcher code 27.
        Request stringRequest1 = new StringRequest(0, AppConstants.tariffUrl + userHelper.getCrNo() + "&hospcode=" + AppConstants.HOSCODE  + "&mobileno=" + userHelper.getMobileNo()
                , new handlers.ResponseHandler(this, 28), new CallbackDispatcher(this, 27));
        stringRequest1.setRetryPolicy(new RetryPolicy(50000));

        ResponseHandler.getInstance(TariffDetails.this).setConfig(stringRequest1);

        payNow.setOnClickListener(this);

        // Multiple-choice mode lets several tariff rows be checked at once. Row clicks go to
        // TariffItemClickListener with code 2.
        tariffList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        tariffList.setOnItemClickListener(new TariffItemClickListener(this, 2) );
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed() runs first. TestBilling is then opened with hospcode, mobileno and
        // crno extras, the keys TestBilling reads, and finish() ends this screen.
        super.onBackPressed();

        Intent i = new Intent(TariffDetails.this, TestBilling.class);

        i.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
        i.putExtra("mobileno", userHelper.getMobileNo());
        i.putExtra("crno", userHelper.getCrNo());
        startActivity(i);
        finish();

    }

    @Override
    public void onClick(View v) {
        // Only the Pay Now button is handled; any other view routed here is ignored.
        if(v == payNow) {

            String amount = selectionBuilder.toString();

            // Despite their names, dateTime holds the request number and tariffId the hospital
            // code. The URL is built from paymentUrl, reqno, "&hospcode=" and the hospital code,
            // and PayNowResponseHandler also receives reqno and the amount text.
            String dateTime = reqno;
            String tariffId = hospitalcode;
            Request paymentInit = new StringRequest(
                    0, PrefsUtil.buildUrl(new StringBuilder(), AppConstants.paymentUrl, dateTime, "&hospcode=", tariffId),
                    new PayNowResponseHandler(this, dateTime, amount, 4),
                    new TariffResponseHandler(this, 2) );
            paymentInit.setRetryPolicy(new RetryPolicy(500000));
            ResponseHandler.getInstance(TariffDetails.this).setConfig(paymentInit);
        }
    }

    /**
     * Parameters map to query keys by position, not by name. clientCode goes to fname, clientTxnId
     * to lname, paymentMode to mobileno, hospCode to crno, reqno to clienttxnid and firstName to
     * tariffid. Callers must pass values in that positional order.
     */
    public final void startPayment(String pendingResponse, String extraResponse, String clientCode, String clientTxnId, String paymentMode, String amount, String txnDate, String hospCode, String reqno, String hiddenValue, String firstName) {
        // '#' and '^' in the hidden value are sent as '@'
        String hiddenText = hiddenValue.replaceAll("#", "@").replaceAll("\\^", "@");
        StringBuilder s = new StringBuilder();

        // pendingResponse follows the base URL directly, and extraResponse fills both
        // sabpaisatxnid and reqno. Values are appended as given, and the remaining keys carry
        // fixed literals, including responsestatus "Initiated" and servicetype "eBilling".
        String url = s.append(AppConstants.paymentInitUrl)
                .append(pendingResponse)
                .append("&sabpaisatxnid=").append(extraResponse)
                .append("&hospcode=").append(AppConstants.HOSCODE)
                .append("&patwalletaccno=").append("0")
                .append("&fname=").append(clientCode)
                .append("&lname=").append(clientTxnId)
                .append("&mobileno=").append(paymentMode)
                .append("&responsestatus=").append("Initiated")
                .append("&amount=").append(amount)
                .append("&txndate=").append(txnDate)
                .append("&crno=").append(hospCode)
                .append("&episodecode=").append("0")
                .append("&patcatcode=").append("11")
                .append("&paymode=").append("Mobile Payment Gateway")
                .append("&clienttxnid=").append(reqno)
                .append("&reqno=").append(extraResponse)
                .append("&tariffid=").append(firstName)
                .append("&hiddenvalue=").append(hiddenText)
                .append("&servicetype=").append("eBilling")
                .toString();

        // The callback receives the same name, mobile, amount and id values that went into the
        // URL, plus the "eBilling" service type and code 1.
        PaymentInitCallback paymentInitCallback = new PaymentInitCallback(TariffDetails.this,
                clientCode, clientTxnId, paymentMode, amount, pendingResponse, "eBilling", extraResponse, 1);

        Request paymentInitCall = new StringRequest(
                0, url,
                paymentInitCallback, new TariffResponseHandler(this, 3) );

        paymentInitCall.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(TariffDetails.this).setConfig(paymentInitCall);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
