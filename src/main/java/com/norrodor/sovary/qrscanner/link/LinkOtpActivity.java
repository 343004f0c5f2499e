/*
 * Runs the OTP step for linking or delinking an ABHA record, with an OTP field, a Link or Delink
 * button chosen by the linkWithAbha extra, and a resend link held back by a countdown. startTimer
 * arms a Handler with a UiTaskRunnable built around this activity, and onDestroy removes that
 * runnable from the same handler, so timerHandler and timerRunnable tie the two methods together.
 * The static requestOtp builds a LinkOtpRequest for a registration id and adds it to the
 * RequestQueue returned by c_2.A.
 */
package com.norrodor.sovary.qrscanner.link;

import app.network.RetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;


import app.response2.UiTaskRunnable;

import app.dispatch3.CallbackDispatcher;


import app.abha.link.LinkOtpRequest;
import app.abha.link.OtpVerifyClickListener;
import linkhelpers.ResendOtpClickListener;

public class LinkOtpActivity extends AppCompatActivity {
public EditText  otpText;
  public TextView resendOtp;
    public Button btnSignIn;
    public Handler timerHandler;
    public String loginMethod;
    public String status;
    public String txnId;
    public UiTaskRunnable timerRunnable;
    public long millisUntilFinished;
    public TextView textViewTimer;
    public ProgressDialog progressDialog;

    public static void requestOtp(LinkOtpActivity myActivity, String regId) {
        RequestQueue queue = c_2.A(myActivity.getApplicationContext());
        Request otpLinkStatus = new LinkOtpRequest(myActivity, regId, new CallbackDispatcher(myActivity, 10), new app.callbacks2.CallbackDispatcher(myActivity, 11), 1);
        otpLinkStatus.setRetryPolicy(new RetryPolicy(10000));
        queue.add(otpLinkStatus);
    }


    /**
     * Each call replaces timerHandler and timerRunnable; onDestroy cancels through these fields,
     * so only the pair made by the latest call gets removed.
     */
    public final void startTimer() {
        timerHandler = new Handler();
        // 60000 ms gives a one-minute countdown, and the first tick is posted one second later.
        millisUntilFinished = 60000;
        resendOtp.setEnabled(false);
        resendOtp.setTextColor(Color.GRAY);
        timerRunnable = new UiTaskRunnable(this, 16);
        timerHandler.postDelayed(timerRunnable, 1000); // Start the timer
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_otp);

        String linkWithAbha;
        btnSignIn = findViewById(R.id.materialLogin);
        this.otpText = (EditText) findViewById(R.id.editText);
        this.resendOtp = (TextView) findViewById(R.id.btnResendOTP);
        this.textViewTimer = (TextView) findViewById(R.id.textViewTimer);
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // startTimer touches resendOtp, so it has to run after the findViewById calls above.
        startTimer();
        String stringExtra = getIntent().getStringExtra("loginMethod");
        Boolean valueOf = Boolean.valueOf(getIntent().getBooleanExtra("linkWithAbha", false));
        // An absent extra means false, so the button reads Delink unless the caller asks for
        // linking.
        linkWithAbha = valueOf ? "Link" : "Delink";
        btnSignIn.setText(linkWithAbha);
        btnSignIn.setOnClickListener(new OtpVerifyClickListener(this, valueOf));
        resendOtp.setOnClickListener(new ResendOtpClickListener(this, stringExtra));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both fields stay null until startTimer runs, hence the checks; removeCallbacks drops the
        // pending post so it does not run after the activity is gone.
        Handler countdownTimer = this.timerHandler;
        if (countdownTimer != null) {
            UiTaskRunnable countdownTimeRunnable = this.timerRunnable;
            if (countdownTimeRunnable != null) {
                countdownTimer.removeCallbacks(countdownTimeRunnable);
            }
        }
    }
}
