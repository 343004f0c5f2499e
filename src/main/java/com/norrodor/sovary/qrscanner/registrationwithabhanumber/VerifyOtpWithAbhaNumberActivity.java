/*
 * Screen for entering the OTP sent for an ABHA number. onCreate finds the views, prepares a
 * "Loading..." progress dialog and starts the resend countdown. Resend and verify clicks go to
 * registration listeners that receive this activity. The countdown state is kept in timerHandler,
 * resendTimerTask and countdownMillis, and onDestroy removes any pending tick.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.response2.UiTaskRunnable;

import registration.ResendOtpClickListener;
import registration.VerifyOtpClickListener;

import com.lanrano.aiimsgorakhpur.R;

public class VerifyOtpWithAbhaNumberActivity extends AppCompatActivity {


    public EditText otpInput;
    public TextView resendOtpButton, timerText;
    public String unusedText;
    public ProgressDialog progressDialog;

    public Handler timerHandler;

    public long countdownMillis;

    // Disables the resend button and starts the one-second countdown ticks.
    public final void startResendTimer() {
        timerHandler = new Handler();
        // Starts the countdown at 60000 ms, which is one minute.
        countdownMillis = 60000;
        resendOtpButton.setEnabled(false);
        resendOtpButton.setTextColor(Color.GRAY);
        // The runnable receives this activity and code 21. It is posted once here, one second from
        // now.
        resendTimerTask = new UiTaskRunnable(VerifyOtpWithAbhaNumberActivity.this, 21);
        timerHandler.postDelayed(resendTimerTask, 1000);
    }

    /**
     * Created in startResendTimer and removed from the handler in onDestroy.
     */
    public UiTaskRunnable resendTimerTask;
    public Button loginButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp_with_abha_number);

        resendOtpButton = findViewById(R.id.btnResendOTP);
        timerText = findViewById(R.id.textViewTimer);
        loginButton = findViewById(R.id.materialLogin);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        otpInput = findViewById(R.id.editText);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");


        // Called after resendOtpButton is found, because the timer disables and greys it.
        startResendTimer();


        resendOtpButton.setOnClickListener(new ResendOtpClickListener(VerifyOtpWithAbhaNumberActivity.this));
        loginButton.setOnClickListener(new VerifyOtpClickListener(VerifyOtpWithAbhaNumberActivity.this));


    }


    @Override
    public final boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels a pending tick so it cannot run after destruction. The null checks cover a
        // destroy before the timer existed.
        if (timerHandler != null && resendTimerTask != null) {
            timerHandler.removeCallbacks(resendTimerTask);
        }
    }
}
