/*
 * Click listener that opens PrivacyPolicy from the ABHA-number login with an explicit intent. It
 * passes no extras and does not finish the login activity, so the input and consent state there
 * stay as they were.
 */
package app.abha.listeners;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;
import com.norrodor.sovary.qrscanner.login.PrivacyPolicy;

/** Opens the privacy policy above the ABHA-number login, next to its consent box. */
public final class AbhaNumberPrivacyListener implements View.OnClickListener {
    public final LoginWithAbhaNumber activity;

    public AbhaNumberPrivacyListener(LoginWithAbhaNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicy.class));
    }
}
