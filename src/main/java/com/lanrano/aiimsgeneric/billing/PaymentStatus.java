/*
 * Shows the result of a bill payment from intent extras: patient name with CR number, amount,
 * date, order id, bank id and payment mode. onCreate fills the views, then picks success or
 * failure texts and icons from transStatus. It schedules the same delayed task either way and
 * makes the help text clickable through ClickDispatcher with code 3.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.m_2;

import app.clicks.ClickDispatcher;
import app.handlers.SessionHandler;
import app.profile.listeners.PrefsUtil;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

public class PaymentStatus extends ActivityHost {

    public String txnDate, transStatus, txnId, payMode, bankTxnId, crNo, amount, patientName;
    public RelativeLayout progressView;
    public LinearLayout dataLayout;
    public SessionHandler userHelper;
    public TextView headerView, amountView, dateView, fromView, orderIdView, bankIdView, helpView, payModeView;
    public ImageView statusImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        progressView = findViewById(R.id.progress_view);
        userHelper = new SessionHandler(this);
        dataLayout = findViewById(R.id.ll_data);
        headerView = findViewById(R.id.tv_header);
        amountView = findViewById(R.id.tv_amount);
        dateView = findViewById(R.id.tv_date);
        fromView = findViewById(R.id.tv_from);
        orderIdView = findViewById(R.id.tv_order_id);
        bankIdView = findViewById(R.id.tv_bank_id);
        helpView = findViewById(R.id.tv_help_order_details);
        statusImage = findViewById(R.id.img_status);
        payModeView = findViewById(R.id.tv_pay_mode);
        Intent intent1 = getIntent();
        if (intent1 != null) {

            String fname = intent1.getStringExtra("fname");
            String lname = intent1.getStringExtra("lname");
            // Joined before any check, so a missing fname or lname appears as "null" in the
            // displayed name.
            patientName = fname + " " + lname;
            lname = intent1.getStringExtra("lname");
            amount = intent1.getStringExtra("amt");
            crNo = intent1.getStringExtra("crno");
            transStatus = intent1.getStringExtra("transStatus");
            String emailId = intent1.getStringExtra("emailId");
            payMode = intent1.getStringExtra("paymode");
            txnId = intent1.getStringExtra("txnid");
            txnDate = intent1.getStringExtra("txndate");
            bankTxnId = intent1.getStringExtra("banktxnid");

            fromView.setText(patientName+" ("+crNo+")");
            // The amount is shown exactly as received, with no currency sign added, unlike the
            // appointment payment screen.
            amountView.setText(amount);
            dateView.setText(txnDate);
            PrefsUtil.appendToView(new StringBuilder("Order Id: "), txnId, orderIdView);
            PrefsUtil.appendToView(new StringBuilder("Bank Id: "), bankTxnId, bankIdView);
            PrefsUtil.appendToView(new StringBuilder("Payment Mode: "), payMode, payModeView);

            // The comparison ignores case; a missing transStatus extra makes this call throw.
            if (transStatus.equalsIgnoreCase("SUCCESS")) {

                // Both branches post the same task 5000 ms ahead on the main thread's Handler. It
                // therefore runs whatever the outcome, and only the texts and icons differ between
                // branches.
                new Handler().postDelayed(new m_2(this, 7), 5000);
                headerView.setText("Money Paid");
                helpView.setText("View Transaction Summary");
                statusImage.setImageResource(R.drawable.right);

            } else {

                new Handler().postDelayed(new m_2(this, 7), 5000);
                headerView.setText("Payment Failed");
                helpView.setText("Need Help?");
                // Shows the error icon left of the help text, and 0 leaves the other three sides
                // without a drawable.
                helpView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_error_24, 0, 0, 0);
                statusImage.setImageResource(R.drawable.ic_baseline_error_24);

            }

            // Set for both outcomes, so the help text is always clickable after a valid intent.
            helpView.setOnClickListener(new ClickDispatcher(this,3));

        }
    }
}
