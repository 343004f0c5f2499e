/*
 * Runs one bank payment in a WebView and turns the bank's answer into a saved result. onCreate
 * copies the intent's extras into fields, appends them to GATEWAY_URL as query parameters, and
 * installs GatewayWebViewClient together with the time the screen opened. The client then calls
 * back either into saveBillingPayment, which sends the whole answer to the hospital server, or
 * into completePayment, which asks the server for the transaction and ends in
 * showTransactionStatus. Both paths end on the PaymentStatus screen.
 */
package com.lanrano.aiimsgeneric.sbigateway;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.volley.Request;
import com.facebook.imageutils.c_2;
import com.lanrano.aiimsgeneric.billing.PaymentStatus;
import com.lanrano.aiimsgorakhpur.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.billing.handlers.PaymentInitCallback;
import app.handlers.GatewayWebViewClient;
import app.handlers.MultiTypeHandler;
import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response2.ActivityHost;

/**
 * The SBI gateway screen. It opens the bank's page for one transaction in a WebView; the gateway
 * page itself belongs to the bank. GatewayWebViewClient (type 1) watches for the gateway's
 * MobileSucess/MobileError pages and hands the result back here: eBilling saves the payment
 * through saveBillingPayment, sysaVan returns the result to the caller, any other module asks the
 * hospital server for the transaction's status (completePayment).
 */
public class GatewayWebViewActivity extends ActivityHost {

    public static final int DEFAULT_FLAG = 0;
    /** The bank's page that starts a payment; its answers come back on MobileSucess/MobileError.jsp. */
    public static final String GATEWAY_URL = "https://payments.example/HISServices/sbigateway/MobileRequest.jsp";

    public SessionHandler session;
    public WebView webView;
    public String firstName = "", lastName = "", address = "", emailId = "", mobileNo = "", amount = "";
    public String transactionId = "", reqNo = "", moduleName = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_webview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SessionHandler(this);

        Bundle extras = getIntent().getExtras();
        // Each missing extra becomes an empty string through valueOf; with no extras bundle at
        // all, every field keeps its empty default, and the URL then carries empty parameters
        // rather than omitting them.
        if (extras != null) {
            firstName = valueOf(extras.getString("fname"));
            lastName = valueOf(extras.getString("lname"));
            address = valueOf(extras.getString("address"));
            emailId = valueOf(extras.getString("emailId"));
            mobileNo = valueOf(extras.getString("mobileno"));
            amount = valueOf(extras.getString("amount"));
            transactionId = valueOf(extras.getString("txnid"));
            reqNo = valueOf(extras.getString("reqno"));
            moduleName = valueOf(extras.getString("servicetype"));
        }

        // The date the result is saved under, handed to the web client.
        String formattedDate = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US).format(new Date());

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // JavaScript and DOM storage are both switched on before the client and URL are set, so
        // they apply from the bank's first page.
        settings.setDomStorageEnabled(true);
        // The client is installed before loadUrl so that every page of this load, including the
        // bank's answer pages, passes through it.
        webView.setWebViewClient(new GatewayWebViewClient(1, this, formattedDate));

        // Uri.Builder encodes each value, so spaces or an ampersand in a name cannot split the
        // query; empty values still appear, for example as "amount=".
        String url = Uri.parse(GATEWAY_URL).buildUpon()
                .appendQueryParameter("orderId", transactionId)
                .appendQueryParameter("amount", amount)
                .appendQueryParameter("reqno", reqNo)
                .appendQueryParameter("servicetype", moduleName)
                .appendQueryParameter("fname", firstName)
                .appendQueryParameter("lname", lastName)
                .appendQueryParameter("email", emailId)
                .appendQueryParameter("mobileno", mobileNo)
                .build().toString();
        webView.loadUrl(url);
    }

    /**
     * Maps null to the empty string, both for extras and for each value the gateway answered.
     */
    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Saves what the gateway answered for an eBilling payment, then PaymentInitCallback (default
     * kind) opens PaymentStatus with the saved values. The status is the one the gateway sent; a
     * failed or unknown one is saved as it is.
     */
    public final void saveBillingPayment(String orderId, String bankTxnId, String status, String paidAmount,
                                         String txnDate, String payMode, String clientTxnId, String bankRefNo, String userId) {
        // AppConstants.PAYMENT_STATUS_URL must end with the parameter that takes the order id,
        // because orderId is appended right after it without a name; patwalletaccno is always "0"
        // on this path, and the name, mobile, reqNo and module fields need no valueOf because
        // onCreate never leaves them null.
        String url = AppConstants.PAYMENT_STATUS_URL + Uri.encode(valueOf(orderId))
                + "&sbitxnid=" + Uri.encode(valueOf(bankTxnId))
                + "&hospcode=" + AppConstants.HOSCODE
                + "&patwalletaccno=" + "0"
                + "&fname=" + Uri.encode(firstName)
                + "&lname=" + Uri.encode(lastName)
                + "&mobileno=" + Uri.encode(mobileNo)
                + "&responsestatus=" + Uri.encode(valueOf(status))
                + "&amount=" + Uri.encode(valueOf(paidAmount))
                + "&txndate=" + Uri.encode(valueOf(txnDate))
                + "&crno=" + Uri.encode(session.getCrNo())
                + "&paymode=" + Uri.encode(valueOf(payMode))
                + "&clienttxnid=" + Uri.encode(valueOf(clientTxnId))
                + "&bankrefno=" + Uri.encode(valueOf(bankRefNo))
                + "&reqno=" + Uri.encode(reqNo)
                + "&userid=" + Uri.encode(valueOf(userId))
                + "&servicetype=" + Uri.encode(moduleName);
        // The callback's fields carry: status, CR number, amount, pay mode, bank transaction id,
        // transaction id and date (see PaymentInitCallback's default branch).
        PaymentInitCallback callback = new PaymentInitCallback(this, valueOf(status), session.getCrNo(),
                valueOf(paidAmount), valueOf(payMode), valueOf(bankTxnId), valueOf(clientTxnId), valueOf(txnDate), 2);
        // Method 0 is Volley's GET; the text answer goes to the callback and errors go to
        // MultiTypeHandler kind 10.
        Request request = new StringRequest(0, url, callback, new MultiTypeHandler(this, 10));
        request.setRetryPolicy(new RetryPolicy(500000));
        c_2.A(this).add(request);
    }

    /**
     * Asks the hospital server what it holds for this transaction; SessionHandler kind 10 shows
     * each returned transaction through showTransactionStatus.
     */
    public static void completePayment(GatewayWebViewActivity activity) {
        // TRANSACTION_LIST_URL must end with the parameter for the CR number, which is appended
        // without a name; this transaction's id and the hospital code follow as named parameters.
        String url = AppConstants.TRANSACTION_LIST_URL + Uri.encode(activity.session.getCrNo())
                + "&txnid=" + Uri.encode(activity.transactionId) + "&hospcode=" + AppConstants.HOSCODE;
        // Answers go to a new SessionHandler built with kind 10, separate from activity.session,
        // which here only supplies the CR number.
        Request request = new StringRequest(0, url, new SessionHandler(activity, 10), new MultiTypeHandler(activity, 10));
        request.setRetryPolicy(new RetryPolicy(500000));
        c_2.A(activity).add(request);
    }

    /** Opens PaymentStatus with one transaction as the hospital server reported it. */
    public static void showTransactionStatus(GatewayWebViewActivity activity, String firstName, String lastName,
                                             String email, String mobileNo, String transactionDate, String responseStatus,
                                             String payMode, String bankTxnId, String clientTransactionId,
                                             String amount, String originalAmount) {
        // Each value is put as received, so a null argument reaches PaymentStatus as an absent
        // extra.
        Intent intent = new Intent(activity, PaymentStatus.class);
        intent.putExtra("transStatus", responseStatus);
        intent.putExtra("crno", activity.session.getCrNo());
        intent.putExtra("amt", amount);
        intent.putExtra("fname", firstName);
        intent.putExtra("lname", lastName);
        intent.putExtra("emailId", email);
        intent.putExtra("paymode", payMode);
        intent.putExtra("banktxnid", bankTxnId);
        intent.putExtra("txnid", clientTransactionId);
        intent.putExtra("txndate", transactionDate);
        activity.startActivity(intent);
        // Finishing after starting PaymentStatus removes the gateway screen, so going back from
        // the status does not return to the bank's page.
        activity.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without saving anything or asking for a status.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
