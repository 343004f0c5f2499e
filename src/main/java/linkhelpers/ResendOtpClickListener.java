/*
 * Requests a new OTP for the same transaction, after copying the stored login method back onto the
 * screen and restarting its countdown.
 */
package linkhelpers;

import android.view.View;

import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;

/**
 * "Resend OTP" on the link/delink OTP screen (usable once the countdown ends): restarts the
 * countdown and asks for the OTP again for the same session (the "txnId" extra). loginMethod is
 * the "loginMethod" extra the screen was opened with; it is kept on the screen.
 */
public final class ResendOtpClickListener implements View.OnClickListener {
    public final LinkOtpActivity activity;
    public final String loginMethod;

    public ResendOtpClickListener(LinkOtpActivity activity, String loginMethod) {
        this.activity = activity;
        this.loginMethod = loginMethod;
    }

    @Override
    public void onClick(View view) {
        activity.loginMethod = loginMethod;
        activity.progressDialog.show();
        // The timer is restarted before requestOtp is called; the txnId extra is read fresh from
        // the screen's intent on each click.
        activity.startTimer();
        LinkOtpActivity.requestOtp(activity, activity.getIntent().getStringExtra("txnId"));
    }
}
