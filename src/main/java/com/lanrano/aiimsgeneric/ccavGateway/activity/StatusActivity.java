/*
 * Shows the outcome of a gateway payment from intent extras: the payer's name and CR number, the
 * amount, the date and the order id, then a paid or failed layout chosen from transStatus and
 * servicetype. Every outcome schedules the same delayed task five seconds later and gives the help
 * text one click listener. showPaidStatus fills the header, help text and icon for both paid
 * cases, while the failed case sets them inline. Nothing is read or shown when the activity has no
 * intent.
 */
package com.lanrano.aiimsgeneric.ccavGateway.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.m_2;

import app.clicks.ClickDispatcher;
import app.handlers.SessionHandler;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

public class StatusActivity extends ActivityHost {

    public RelativeLayout progressLayout;
    public SessionHandler paymentHelper;
    public LinearLayout dataLayout;

    public TextView headerView, amountView, dateView, fromView, orderIdView, bankIdView;
    public TextView helpView, sysavanView;
    public ImageView statusIcon;
    public String fullName;
    public String amount;
    public String crNo;
    public String transStatus;
    public String txnId;
    public String txnDate;
    public String serviceType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);

        progressLayout = findViewById(R.id.progress_view);
        paymentHelper = new SessionHandler(this);

        dataLayout = findViewById(R.id.ll_data);
        headerView = findViewById(R.id.tv_header);
        amountView = findViewById(R.id.tv_amount);
        dateView = findViewById(R.id.tv_date);
        fromView = findViewById(R.id.tv_from);
        orderIdView = findViewById(R.id.tv_order_id);
        bankIdView = findViewById(R.id.tv_bank_id);
        helpView = findViewById(R.id.tv_help_order_details);
        statusIcon = findViewById(R.id.img_status);
        sysavanView = findViewById(R.id.tv_sysavan_details);

        Intent intent = getIntent();

        // WebViewActivity.showStatus supplies transStatus, amt, txnid, txndate and servicetype,
        // and copies across the extras it was given.
        if (intent != null) {
            String fName = intent.getStringExtra("fname");
            String lName = intent.getStringExtra("lname");
            // A missing first or last name is concatenated as the text "null"; for example, only
            // fname "A" gives "A null".
            fullName = fName + " " + lName;
            lName = intent.getStringExtra("lname");
            amount = (intent.getStringExtra("amt"));
            crNo = intent.getStringExtra("crno");
            transStatus = intent.getStringExtra("transStatus");
            String email = intent.getStringExtra("emailId");
            String payMode = intent.getStringExtra("paymode");



            txnId = intent.getStringExtra("txnid");
            txnDate = intent.getStringExtra("txndate");
            serviceType = intent.getStringExtra("servicetype");
            // Shown as the name followed by the CR number in brackets; a missing crno appears as
            // null inside the brackets.
            fromView.setText(fullName + " (" + crNo + ")");
            amountView.setText(amount);
            dateView.setText(txnDate);
            // Only the order id gets a label; the amount and date are shown exactly as received.
            orderIdView.setText("Order Id : "+txnId);

            // Success needs the exact text "Transaction Successful!" (case ignored) plus a service
            // type of eBilling or sysaVan. Success with any other service type is shown as failed.
            // transStatus must be non-null, and serviceType is only read once the status matches.
            if (transStatus.equalsIgnoreCase("Transaction Successful!") && serviceType.equalsIgnoreCase("eBilling")) {
                sysavanView.setVisibility(View.GONE);
                scheduleDelayedNavigation();
                showPaidStatus();

            } else if (transStatus.equalsIgnoreCase("Transaction Successful!") && serviceType.equalsIgnoreCase("sysaVan")) {
                sysavanView.setVisibility(View.VISIBLE);
                scheduleDelayedNavigation();
                showPaidStatus();
            } else {
                // Scheduled in every branch, so the screen runs the same timed task whether the
                // payment passed or failed.
                scheduleDelayedNavigation();
                // The failed layout uses the error drawable both as the help text's left icon and
                // as the status image, and it hides the sysaVan details.
                headerView.setText("Payment Failed");
                helpView.setText("Need Help?");
                helpView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_error_24, 0, 0, 0);
                statusIcon.setImageResource(R.drawable.ic_baseline_error_24);
                sysavanView.setVisibility(View.GONE);
            }

            // Set after the branches, so the help text responds to clicks in every outcome.
            helpView.setOnClickListener(new ClickDispatcher(this, 4));
        }
    }

    /**
     * Handler() with no looper binds to the calling thread's looper, which is the main thread when
     * called from onCreate. Each call posts a separate task that runs 5000 ms later.
     */
    public final void scheduleDelayedNavigation() {
        new Handler().postDelayed(new m_2(this, 8), 5000);
    }

    /**
     * Used by both success branches. The sysaVan test repeats the one that picked the branch, so
     * the help text always agrees with the visibility of the sysaVan view.
     */
    @SuppressLint("SetTextI18n")
    public final void showPaidStatus() {
        headerView.setText("Money Paid");
        if (serviceType.equalsIgnoreCase("sysaVan")) {
            helpView.setText("Confirm your sysaVan Now");
        } else {
            helpView.setText("View Transaction Summary");
        }
        // Both paid cases use the same right drawable; only the help text differs between them.
        statusIcon.setImageResource(R.drawable.right);
    }
}
