/*
 * Runs the gateway step of an online payment and routes its result. onCreate shows progress and
 * sends an ApiRequest2 built from the access code, order id and RSA key URL extras, with a
 * SessionHandler and a MultiTypeHandler as its listeners. showStatus and launchPaymentStatus turn
 * a result into the next screen, and showMessage shows an error dialog. The incoming intent is
 * kept in a field because showStatus reuses its extras. merchant_param4 is kept as the service
 * type that StatusActivity tests for eBilling or sysaVan.
 */
package com.lanrano.aiimsgeneric.ccavGateway.activity;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.appointment.PaymentStatusActivity;
import com.lanrano.aiimsgorakhpur.R;


import app.response2.ActivityHost;

import app.dialog.FinishOnClickListener;

import app.abha.link.ApiRequest2;

import app.booking.AppointmentDetails2;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import text.TextUtil;

import app.handlers.MultiTypeHandler;
import app.handlers.SessionHandler;

public class WebViewActivity extends ActivityHost {

    public String responseBody;
    public Intent intent;
    public String merchantParam;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        new SessionHandler(this);
        intent = getIntent();

        // Passed on later as servicetype, so its value picks between StatusActivity's eBilling and
        // sysaVan layouts.
        merchantParam=getIntent().getStringExtra("merchant_param4");
        String access_code=intent.getStringExtra("access_code");
        String order_id=intent.getStringExtra("order_id");
        String rsa_key_url=intent.getStringExtra("rsa_key_url");

        // Progress is shown before the request is built and queued.
        app.util.AppUtils.showProgress(this);

        // The RSA key URL is the request target; the access code and order id are passed in with
        // it.
        Request postRequest = new ApiRequest2(this, rsa_key_url, new SessionHandler(this, 0), new MultiTypeHandler(this, 0),  access_code, order_id, 6);

        postRequest.setRetryPolicy(new RetryPolicy(30000));
        // Queued through c_2.A(this) rather than the ResponseHandler singleton that the passbook
        // and blood stock screens use.
        com.facebook.imageutils.c_2.A(this).add(postRequest);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        // Returning true makes the inflated patient toolbar menu show.
        menuInflater.inflate(R.menu.patient_toolbar_menu,menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();

        //noinspection SimplifiableIfStatement
        if(id==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed(){
        // Back closes this screen and opens the login main screen, while the up arrow only
        // finishes.
        super.onBackPressed();

        Intent intent=new Intent(WebViewActivity.this, LoginMainScreenActivity.class);
        startActivity(intent);
        finish();
    }

    public static void launchPaymentStatus(WebViewActivity activity, String fname, String lname, String email, String custmob, String transDate, String spRespStatus,
                                           String payMode, String sabPaisaTxId, String ClientTxId, String status, String amount, AppointmentDetails2 appointmentDetails2) {
        // Every string passes through TextUtil.clean before it becomes an extra. paymentType is
        // always "1", and the appointment details are put as given.
        Intent intent=new Intent(activity, PaymentStatusActivity.class);
        intent.putExtra("firstName", TextUtil.clean(fname));
        intent.putExtra("lastName", TextUtil.clean(lname));
        intent.putExtra("email",TextUtil.clean(email));
        intent.putExtra("mobileNo",TextUtil.clean(custmob));
        intent.putExtra("transDate",TextUtil.clean(transDate));
        intent.putExtra("spRespStatus",TextUtil.clean(spRespStatus));
        intent.putExtra("payMode",TextUtil.clean(payMode));
        intent.putExtra("SabPaisaTxId",TextUtil.clean(sabPaisaTxId));
        intent.putExtra("ClientTxId",TextUtil.clean(ClientTxId));
        intent.putExtra("amount",TextUtil.clean(status));
        intent.putExtra("orgTxnAmount",TextUtil.clean(amount));
        intent.putExtra("appointmentDetails", appointmentDetails2);
        intent.putExtra("paymentType","1");
        activity.startActivity(intent);
        // Finishing the given activity keeps the gateway screen off the back stack behind the
        // status screen.
        activity.finish();
    }

    /**
     * The gateway's result page when the payment does not go back to the screen that asked for it
     * (GatewayHtmlBridge): an OPD appointment's (it carries appointmentDetails) is asked of the HIS,
     * whose answer opens PaymentStatusActivity (ResponseHandler kind 12); any other payment's opens
     * StatusActivity with the order and transStatus ("Transaction Successful!" when paid).
     */
    public final void showStatus(String transStatus) {
        AppointmentDetails2 details = (AppointmentDetails2) intent.getSerializableExtra("appointmentDetails");
        if (details != null) {
            // The status URL is TRANSACTION_STATUS_URL with the order id appended. This branch
            // ignores transStatus and returns without opening StatusActivity itself.
            Request request = new StringRequest(0, AppConstants.TRANSACTION_STATUS_URL + intent.getStringExtra("order_id"),
                    new ResponseHandler(12, details, this), new MultiTypeHandler(this, 0));
            request.setRetryPolicy(new RetryPolicy(30000));
            com.facebook.imageutils.c_2.A(this).add(request);
            return;
        }
        // putExtras first copies every incoming extra, so keys such as fname, lname and crno reach
        // StatusActivity; the putExtra calls after it overwrite any key of the same name.
        Intent status = new Intent(this, StatusActivity.class).putExtras(intent);
        status.putExtra("transStatus", transStatus);
        status.putExtra("amt", intent.getStringExtra("amount"));
        status.putExtra("txnid", intent.getStringExtra("order_id"));
        // Today's device date, formatted as a two-digit day, a three-letter month and a four-digit
        // year joined by hyphens. Locale.US keeps the month name in English on any device.
        status.putExtra("txndate", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()));
        status.putExtra("servicetype", merchantParam);
        startActivity(status);
        // Finished so that going back from the status screen does not return here.
        finish();
    }

    public final void showMessage(String responseText)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Error!!!");
        // responseText must be non-null. In Java source "\\\n" is a backslash followed by a
        // newline, which as a regex matches a newline, so every line break is removed and nothing
        // replaces it: "Bad\nrequest" becomes "Badrequest". The contains check only skips the
        // replace when there is nothing to remove.
        if(responseText.contains("\n"))
            responseText = responseText.replaceAll("\\\n","");
        alertDialog.setMessage(responseText);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new FinishOnClickListener(this, 7));
        alertDialog.show();
    }

}
