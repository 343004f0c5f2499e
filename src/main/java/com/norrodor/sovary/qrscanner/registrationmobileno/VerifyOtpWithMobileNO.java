/*
 * Screen for entering the OTP sent to a mobile number. onCreate finds the views, reads "mobileNo",
 * prepares a "Loading..." progress dialog and starts the resend countdown. Resend and verify
 * clicks go to listeners that are given this activity and its public fields. The countdown state
 * is kept in timerHandler, resendTimerTask and countdownMillis, and onDestroy cancels any tick
 * still pending.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.response2.UiTaskRunnable;

import ui.ResendOtpClickListener;
import ui.VerifyOtpClickListener;

import com.lanrano.aiimsgorakhpur.R;

public class VerifyOtpWithMobileNO extends AppCompatActivity {
    public Button loginButton;
    public TextView resendOtpButton,timerText;
    public EditText otpInput;


    public String mobileNumber,txnda;

    public ProgressDialog progressDialog;
    public Handler timerHandler;


    /**
     * The same instance is posted in startResendTimer and removed in onDestroy.
     */
    public UiTaskRunnable resendTimerTask;

    public long countdownMillis;

    // Disables the resend button and starts the one-second countdown ticks.
    public final void startResendTimer() {
        timerHandler = new Handler();
        // The countdown starts from 60000 ms, which is 60 seconds.
        countdownMillis = 60000;
        resendOtpButton.setEnabled(false);
        resendOtpButton.setTextColor(Color.GRAY);
        // The runnable receives this activity and code 20. It is posted here only once, one second
        // out.
        resendTimerTask = new UiTaskRunnable(VerifyOtpWithMobileNO.this,20);
        timerHandler.postDelayed(resendTimerTask, 1000);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_login_otp_with_mobile_no);

        otpInput = findViewById(R.id.editText);
        loginButton = findViewById(R.id.materialLogin);
        resendOtpButton = findViewById(R.id.btnResendOTP);
        timerText = findViewById(R.id.textViewTimer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mobileNumber = getIntent().getStringExtra("mobileNo");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Must follow the findViewById calls, because startResendTimer disables and greys
        // resendOtpButton.
        startResendTimer();
        resendOtpButton.setOnClickListener(new ResendOtpClickListener(VerifyOtpWithMobileNO.this));
        loginButton.setOnClickListener(new VerifyOtpClickListener(VerifyOtpWithMobileNO.this));
    }






    @Override
    public final boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops a tick from touching this destroyed activity's
        // views. The null checks cover a destroy that happens before the timer was created.
        if (timerHandler != null && resendTimerTask != null) {
            timerHandler.removeCallbacks(resendTimerTask);
        }
    }
}
