/*
 * Builds a wallet recharge request from the launching intent and the session, and loads the
 * gateway's page for it in a WebView. onCreate installs PaymentPageClient first, reads the extras
 * with empty-string fallbacks, splits the patient's name into first and last parts, fills
 * paymentRequest, and only then loads the URL that paymentRequest.buildUrl() produces. If building
 * or loading that URL throws, the screen shows a message and closes.
 */
package com.lanrano.aiimsgeneric.sabpaisa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.facebook.imageutils.c_2;
import com.lanrano.aiimsgorakhpur.R;

import app.handlers.SessionHandler;
import app.payment2.PaymentPageClient;
import app.payment2.PaymentRequest;
import app.response2.ActivityHost;

/**
 * The wallet recharge page of the outside payment gateway, opened by PatientWallet with the
 * extras "amount", "txnid", "patwalletaccno", "hospcode", "crno", "mobileno" and "name". The
 * gateway's own page is not rebuilt: this screen only loads it in webView; PaymentPageClient
 * watches for the gateway's return page and has the server record the outcome, whose answer
 * (WalletRechargeCallback) is what the patient is shown. Nothing here reports a payment as made.
 */
public class SabpaisaGateway extends ActivityHost {

    public SessionHandler helper;
    public WebView webView;
    public PaymentRequest paymentRequest;
    /**
     * These start empty and onCreate replaces them, turning a missing extra into an empty string
     * rather than null; mobileNo is the exception and falls back to the session's number.
     */
    public String txnId = "", patWalletAccNo = "", firstName = "", lastName = "", mobileNo = "";
    /** The wallet is not tied to a visit or a patient category. */
    public String episodeCode = "0", patCatCode = "11";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabpaisa_gateway);
        helper = new SessionHandler(this);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl, so every page of the gateway, the return pages
        // included, passes through it.
        webView.setWebViewClient(new PaymentPageClient(this));

        Intent intent = getIntent();
        txnId = valueOf(intent.getStringExtra("txnid"));
        patWalletAccNo = valueOf(intent.getStringExtra("patwalletaccno"));
        // Unlike the other extras, a missing mobile number falls back to the session's value
        // rather than to an empty string.
        mobileNo = intent.getStringExtra("mobileno") != null ? intent.getStringExtra("mobileno") : helper.getMobileNo();
        String name = valueOf(intent.getStringExtra("name")).trim();
        // The name splits at its first space: "first middle last" gives firstName "first" and
        // lastName "middle last"; a single word gives an empty lastName, and an empty name gives
        // two empty parts.
        int space = name.indexOf(' ');
        firstName = space < 0 ? name : name.substring(0, space);
        lastName = space < 0 ? "" : name.substring(space + 1).trim();

        paymentRequest = new PaymentRequest();
        // The gateway's page (through the his.server setting, as the app's requests), the hospital's
        // account with it (placeholders) and the return pages PaymentPageClient watches.
        paymentRequest.baseUrl = c_2.serverUrl("https://payments.example/sabpaisa/paymentRequest");
        paymentRequest.clientName = "HOSP99918";
        paymentRequest.username = "hosp99918";
        paymentRequest.password = "placeholder";
        paymentRequest.key = "0123456789abcdef";
        paymentRequest.iv = "fedcba9876543210";
        paymentRequest.redirectUrl = "https://hospital.example/HISServices/sabpaisagateway/MobileSucess.jsp";
        paymentRequest.failureUrl = "https://hospital.example/HISServices/sabpaisagateway/MobileError.jsp";
        // The amount goes to the gateway as the text received; an absent extra sends an empty
        // string.
        paymentRequest.amount = valueOf(intent.getStringExtra("amount"));
        paymentRequest.txnId = txnId;
        paymentRequest.firstName = firstName;
        paymentRequest.lastName = lastName;
        paymentRequest.contactNo = mobileNo;
        // Email and address come from the session's patient, and each is empty when the session
        // has no patient.
        paymentRequest.email = helper.getPatientDetails() != null ? helper.getPatientDetails().email : "";
        paymentRequest.address = helper.getPatientDetails() != null ? helper.getPatientDetails().address : "";
        try {
            // buildUrl runs inside the try, so a failure while building the request URL takes the
            // same exit as one while loading the page.
            webView.loadUrl(paymentRequest.buildUrl());
        } catch (RuntimeException e) {
            // Without the gateway's page nothing can be paid; the patient goes back to the wallet.
            e.printStackTrace();
            Toast.makeText(this, "Unable to open the payment page. Please try again later.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Maps an absent extra to the empty string.
     */
    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
