/*
 * Requests a fresh OTP for the current sign-in transaction after restoring the login method and
 * restarting the countdown.
 */
package loginhelpers;

import android.view.View;

import com.norrodor.sovary.qrscanner.login.LoginOtpActivity;

/**
 * "Resend OTP" on the sign-in OTP screen (usable once the countdown ends): records the login
 * method, restarts the countdown and asks for the OTP again for the same session (the "txnId"
 * extra).
 */
public final class ResendOtpClickListener implements View.OnClickListener {
    public final LoginOtpActivity activity;
    public final String loginMethod;

    public ResendOtpClickListener(LoginOtpActivity activity, String loginMethod) {
        this.activity = activity;
        this.loginMethod = loginMethod;
    }

    @Override
    public void onClick(View view) {
        // Written back on every click from the value fixed at construction.
        activity.loginMethod = loginMethod;
        activity.progressDialog.show();
        activity.startTimer();
        // txnId is read from the screen's intent on each click, so every resend uses the same
        // transaction.
        LoginOtpActivity.requestOtp(activity, activity.getIntent().getStringExtra("txnId"));
    }
}
