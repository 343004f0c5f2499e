/*
 * Opens the privacy policy screen above the mobile sign-in screen, which is not finished, so going
 * back returns to it.
 */
package loginlisteners;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.PrivacyPolicy;
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile;

/**
 * The link button beside the consent box of the mobile sign-in screen (the same place the other
 * ABHA sign-in screens keep it): opens the privacy policy the user consents to before the OTP is
 * requested.
 */
public final class OtpRequestClickListener implements View.OnClickListener {
    public final LoginWithMobile activity;

    public OtpRequestClickListener(LoginWithMobile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The explicit Intent names the class directly and passes no extras to the policy screen.
        activity.startActivity(new Intent(activity, PrivacyPolicy.class));
    }
}
