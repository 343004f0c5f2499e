/*
 * Runs one payment through a gateway shown in a WebView. onCreate reads merchant, amount, customer
 * and user-defined fields from the launch extras or from saved state. It then builds an AUTH
 * request as a JSON string, encrypts it with AesCipher using the request key and salt, and posts
 * it through a Volley queue to a test or live endpoint chosen by isLive. ResponseHandler receives
 * the WebView and an alert dialog to act on the reply. onSaveInstanceState writes the values that
 * the restore branch reads back. Back press asks before finishing, and a failure while building
 * the request shows an error dialog.
 */
package com.lorrovia.atompaynetzsdk;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;

import app.dialog.AesCipher;
import app.dialog.ApiRequest;
import app.dialog.CacheCleaner;
import app.dialog.FinishOnClickListener;

import com.android.volley.RequestQueue;

import app.response2.ActivityHost;
import app.response2.ResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PayActivity extends ActivityHost {
    /**
     * Passed as the trailing int argument of ApiRequest and of both FinishOnClickListener
     * instances.
     */
    public static final int DEFAULT_INDEX = 0;
    public ProgressDialog progressDialog;
    /**
     * Missing extras read as null, and nulls are concatenated into the request as the text null;
     * merchantId starts null because it has no initializer.
     */
    public String merchantId, password = "", productId = "", customerAccount = "", amount = "", txnId = "";
    /**
     * On the restore path a missing value casts to null, and unboxing it at the endpoint choice
     * throws inside the try, which leads to the failure dialog.
     */
    public Boolean isLive = false;
    public String customerEmail = "", customerMobile = "";
    /**
     * encRequest and saltRequest are the key and salt passed to AesCipher.encrypt; the response
     * pair is carried through extras and saved state alongside them.
     */
    public String encRequest = "";
    public String saltRequest = "";
    public String saltResponse = "";
    public String encResponse = "";
    public String udf1 = "";
    public String udf2 ="";
    public String udf3 ="";
    public String udf4 ="";
    public String udf5 ="";
    /**
     * Holds what AesCipher.encrypt returns for the AUTH request; null until onCreate reaches that
     * call.
     */
    public String response= null;
    public String extraParamA = "";
    public String multiProducts = "";
    public String customerName = "";
    public String extraParamB = "";
    public String currency = "";
    /** The gateway's result page (PayWebViewClient) and the AUTH reply's token for its checkout page. */
    public String paramUrl = "", initData = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or this call
        // throws.
        this.requestWindowFeature(1);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        super.setRequestedOrientation(1);
        try {
            super.getSupportActionBar().hide();
        } catch (NullPointerException ignored) {
            // no action bar to hide
        }
        super.setContentView(R.layout.activity_pay);
        WebView webView = findViewById(R.id.webview_AIPAY_ID);
        WebSettings webSettings = webView.getSettings();
        // The WebView is set up here and later handed to ResponseHandler, so anything it loads
        // runs with JavaScript and DOM storage on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Built but not shown here; it goes to ResponseHandler together with the WebView.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // 33554432 is 0x02000000, View.SCROLLBARS_OUTSIDE_OVERLAY.
        webView.setScrollBarStyle(33554432);
        // Shown before any input is read; the failure path in the catch block dismisses it.
        this.progressDialog = ProgressDialog.show(this, "Please Wait", "Loading...");
        // A null bundle means a fresh launch, so values come from the intent; otherwise they come
        // from the keys written by onSaveInstanceState, which must match the ones read here.
        if (bundle == null) {
            Bundle extras = this.getIntent().getExtras();
            // With no extras, only merchantId is set, to null; the rest keep their empty-string
            // initializers and isLive stays false.
            if (extras == null) {
               this.merchantId = null;
            } else {
               this.merchantId = extras.getString("merchantId");
               this.password = extras.getString("password");
               this.productId = extras.getString("prodid");
               this.currency = extras.getString("txncurr");
               this.customerAccount = extras.getString("custacc");
               this.amount = extras.getString("amt");
               this.txnId = extras.getString("txnid");
                String signatureRequest = extras.getString("signature_request");
                String signatureResponse = extras.getString("signature_response");
               // getBoolean returns false for an absent key, which selects the test endpoint.
               this.isLive = extras.getBoolean("isLive");
               this.customerEmail = extras.getString("customerEmailID");
               this.customerMobile = extras.getString("customerMobileNo");
               this.encRequest = extras.getString("enc_request");
               this.saltResponse = extras.getString("salt_response");
               this.saltRequest = extras.getString("salt_request");
               this.encResponse = extras.getString("enc_response");
               this.udf1 =extras.getString("udf1");
               this.udf2 =extras.getString("udf2");
               this.udf3 =extras.getString("udf3");
               this.udf4 =extras.getString("udf4");
               this.udf5 =extras.getString("udf5");
               this.multiProducts = extras.getString("multi_products");
               this.customerName = extras.getString("custFirstName");
            }
        } else {
           this.merchantId = (String) bundle.getSerializable("merchantId");
           this.password = (String) bundle.getSerializable("password");
           this.productId = (String) bundle.getSerializable("prodid");
           this.currency = (String) bundle.getSerializable("txncurr");
           this.customerAccount = (String) bundle.getSerializable("custacc");
           this.amount = (String) bundle.getSerializable("amt");
           this.txnId = (String) bundle.getSerializable("txnid");
            String signatureRequest = (String) bundle.getSerializable("signature_request");
            String signatureResponse = (String) bundle.getSerializable("signature_response");
           this.isLive = (Boolean) bundle.getSerializable("isLive");
           this.customerEmail = (String) bundle.getSerializable("customerEmailID");
           this.customerMobile = (String) bundle.getSerializable("customerMobileNo");
           this.encRequest = (String) bundle.getSerializable("enc_request");
           this.saltResponse = (String) bundle.getSerializable("salt_response");
           this.saltRequest = (String) bundle.getSerializable("salt_request");
           this.encResponse = (String) bundle.getSerializable("enc_response");
           this.udf1 = (String) bundle.getSerializable("udf1");
           this.udf2 = (String) bundle.getSerializable("udf2");
           this.udf3 = (String) bundle.getSerializable("udf3");
           this.udf4 = (String) bundle.getSerializable("udf4");
           this.udf5 = (String) bundle.getSerializable("udf5");
           this.multiProducts = (String) bundle.getSerializable("multi_products");
           this.customerName = (String) bundle.getSerializable("custFirstName");
        }
        try {
            // The date uses the device's default time zone and locale, in 24-hour year-month-day
            // hours:minutes:seconds form.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = new Date();
            String str = simpleDateFormat.format(date);
            String JSON_GENERATOR;

            // Null or empty multiProducts leaves prodDetails out. Otherwise it is inserted
            // unquoted, so it must already be a JSON value such as an array. Every other value
            // sits inside quotes without escaping, so a quote or backslash in one would break the
            // JSON.
            if (this.multiProducts == null || this.multiProducts.isEmpty()) {
                System.out.println("multi_products value not set");
                JSON_GENERATOR = "{ \"payInstrument\": { \"headDetails\": { \"version\": \"OTSv1.1\", \"api\": \"AUTH\", \"platform\": \"FLASH\" }, \"merchDetails\": { \"merchId\": \"" + this.merchantId + "\", \"userId\": \"\", \"password\": \"" + this.password + "\", \"merchTxnId\": \"" + this.txnId + "\", \"merchTxnDate\": \"" + str + "\" }, \"payDetails\": { \"amount\": \"" + this.amount + "\", \"product\": \"" + this.productId + "\", \"custAccNo\": \"" + this.customerAccount + "\", \"txnCurrency\": \"" + this.currency + "\" }, \"custDetails\": { \"custFirstName\": \"" + this.customerName + "\", \"custEmail\": \"" + this.customerEmail + "\", \"custMobile\": \"" + this.customerMobile + "\" }, \"extras\": { \"udf1\":\"" + this.udf1 + "\", \"udf2\":\"" + this.udf2 + "\", \"udf3\":\"" + this.udf3 + "\", \"udf4\":\"" + this.udf4 + "\", \"udf5\":\"" + this.udf5 + "\" } }}";
            } else {
                // Same request as above, with a prodDetails entry added to payDetails.
                JSON_GENERATOR = "{ \"payInstrument\": { \"headDetails\": { \"version\": \"OTSv1.1\", \"api\": \"AUTH\", \"platform\": \"FLASH\" }, \"merchDetails\": { \"merchId\": \"" + this.merchantId + "\", \"userId\": \"\", \"password\": \"" + this.password + "\", \"merchTxnId\": \"" + this.txnId + "\", \"merchTxnDate\": \"" + str + "\" }, \"payDetails\": { \"amount\": \"" + this.amount + "\", \"product\": \"" + this.productId + "\", \"custAccNo\": \"" + this.customerAccount + "\", \"txnCurrency\": \"" + this.currency + "\", \"prodDetails\": " + this.multiProducts + " }, \"custDetails\": { \"custFirstName\": \"" + this.customerName + "\", \"custEmail\": \"" + this.customerEmail + "\", \"custMobile\": \"" + this.customerMobile + "\" }, \"extras\": { \"udf1\":\"" + this.udf1 + "\", \"udf2\":\"" + this.udf2 + "\", \"udf3\":\"" + this.udf3 + "\", \"udf4\":\"" + this.udf4 + "\", \"udf5\":\"" + this.udf5 + "\" } }}";
            }
            // the request holds the merchant password and customer data, so its content is not printed
            System.out.println("generated JSON string");
            AesCipher AirbandCarouselFragment = new AesCipher();
           // A throw here is caught below, and then nothing is queued.
           this.response = AirbandCarouselFragment.encrypt(JSON_GENERATOR, encRequest, saltRequest);
            String MERCHIP = "https://caller.atomtech.in/ots/aipay/auth";
            // isLive swaps the test endpoint for the live one.
            if (this.isLive) {
                MERCHIP = "https://payment1.atomtech.in/ots/aipay/auth";
            }
            System.out.println("AIPAY Android SDK | Last modified on 07th Nov 2022 | Parameter name Change");
            // ResponseHandler gets the WebView and the dialog, which is why both are built before
            // this point.
            ApiRequest stringRequest = new ApiRequest(this, 1, MERCHIP , new ResponseHandler(this,webView,alertDialog,12), new app.callbacks2.RequestCallback(this,10), DEFAULT_INDEX);
            RequestQueue FragmentManagerState = c_2.A(this);
            FragmentManagerState.add(stringRequest);
            CacheCleaner requestQueue = new CacheCleaner(FragmentManagerState);
            // The queue guards its listener list by locking on the list itself.
            FragmentManagerState.addRequestFinishedListener(requestQueue);
        } catch (Exception ex) {
            // Any failure here is printed. Nothing is sent, the progress dialog is dismissed and
            // the user is told before the screen closes.
            ex.printStackTrace();
            this.progressDialog.dismiss();
            // Not cancelable, so the only exit is Ok, which closes the screen through
            // FinishOnClickListener.
            new AlertDialog.Builder(this)
                    .setTitle("Transaction Failed")
                    .setMessage("Unable to start the transaction.")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new FinishOnClickListener(this,DEFAULT_INDEX))
                    .show();
        }
    }
    /**
     * Writes each value under the key that onCreate's restore branch reads; a key renamed on one
     * side reads back as null on the other. Recreation re-runs onCreate, which builds and posts a
     * new AUTH request from these values with a new timestamp.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("merchantId", this.merchantId);
        outState.putSerializable("password", this.password);
        outState.putSerializable("prodid", this.productId);
        outState.putSerializable("txncurr", this.currency);
        outState.putSerializable("custacc", this.customerAccount);
        outState.putSerializable("amt", this.amount);
        outState.putSerializable("txnid", this.txnId);
        outState.putSerializable("isLive", this.isLive);
        outState.putSerializable("customerEmailID", this.customerEmail);
        outState.putSerializable("customerMobileNo", this.customerMobile);
        outState.putSerializable("enc_request", this.encRequest);
        outState.putSerializable("salt_response", this.saltResponse);
        outState.putSerializable("salt_request", this.saltRequest);
        outState.putSerializable("enc_response", this.encResponse);
        outState.putSerializable("udf1", this.udf1);
        outState.putSerializable("udf2", this.udf2);
        outState.putSerializable("udf3", this.udf3);
        outState.putSerializable("udf4", this.udf4);
        outState.putSerializable("udf5", this.udf5);
        outState.putSerializable("multi_products", this.multiProducts);
        outState.putSerializable("custFirstName", this.customerName);
    }
    @Override
    public final void onBackPressed() {
        // Back alone never closes the screen, since super.onBackPressed is not called; Ok finishes
        // through FinishOnClickListener, and Cancel, having no listener, only dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Cancel Transaction")
                .setMessage("Do you want to cancel the transaction?")
                .setPositiveButton("Ok", new FinishOnClickListener(this,DEFAULT_INDEX))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
