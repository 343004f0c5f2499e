/*
 * Runs the OTP step of login, with an OTP field, a sign-in button and a resend link that stays
 * disabled while a countdown runs. startTimer posts a UiTaskRunnable through a new Handler, and
 * onDestroy removes it from that handler, so those two fields link the methods. Both click
 * listeners receive the loginMethod extra. The static requestOtp builds an OtpRequest for a
 * registration id and passes it to setConfig on the ResponseHandler instance.
 */
package com.norrodor.sovary.qrscanner.login;

import app.network.RetryPolicy;
import com.android.volley.Request;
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



import app.abha.listeners.OtpRequest;
import loginhelpers.ResendOtpClickListener;
import app.abha.listeners.VerifyOtpClickListener;

import app.response.ResponseHandler;

public class LoginOtpActivity extends AppCompatActivity {
    public TextView  resendOtp;
    public Button btnSignIn;
    public ProgressDialog progressDialog;
    public EditText  otpText;
     public TextView textViewTimer;
    public long millisUntilFinished;
    public String loginMethod;
    public String status;
    public Handler timerHandler;
    public UiTaskRunnable timerRunnable;

    /**
     * Both the success and the error handler are built around this activity, and the request is
     * passed on only through setConfig.
     */
    public static void requestOtp(LoginOtpActivity myActivity, String regId) {
        c_2.A(myActivity.getApplicationContext());
        Request otpLinkStatus = new OtpRequest(myActivity, regId, new app.callbacks2.CallbackDispatcher(myActivity, 12), new app.callbacks3.ResponseHandler(myActivity, 12), 2);
        otpLinkStatus.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(myActivity).setConfig(otpLinkStatus);
    }

    public final void startTimer() {
        // A new Handler made here binds to the calling thread's looper, which is the main thread
        // when called from onCreate.
        timerHandler = new Handler();
        millisUntilFinished = 60000; // 1 minute countdownTimer
        resendOtp.setEnabled(false);
        resendOtp.setTextColor(Color.GRAY);
        timerRunnable = new UiTaskRunnable(this, 17);
        timerHandler.postDelayed(timerRunnable, 1000); // Schedule the first countdown update
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_with_otp);
        this.btnSignIn = (Button) findViewById(R.id.materialLogin);
        this.otpText = (EditText) findViewById(R.id.editText);
        resendOtp = (TextView) findViewById(R.id.btnResendOTP);
        this.textViewTimer = (TextView) findViewById(R.id.textViewTimer);
        // A missing loginMethod extra gives null, which is passed as is to both listeners.
        String stringExtra = getIntent().getStringExtra("loginMethod");
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading...");
        // startTimer uses resendOtp, so it must come after the findViewById calls above.
        startTimer();
        this.btnSignIn.setOnClickListener(new VerifyOtpClickListener(this, stringExtra));
        resendOtp.setOnClickListener(new ResendOtpClickListener(this, stringExtra));

    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // timerHandler and timerRunnable are null until startTimer runs; these checks let
        // onDestroy cope with that before it removes the pending tick.
        Handler countdownTimer = this.timerHandler;
        if (countdownTimer != null) {
            UiTaskRunnable countdownTimeRunnable = this.timerRunnable;
            if (countdownTimeRunnable != null) {
                countdownTimer.removeCallbacks(countdownTimeRunnable);
            }
        }
    }
}
