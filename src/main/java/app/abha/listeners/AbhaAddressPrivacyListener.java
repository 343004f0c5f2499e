/*
 * Click listener that opens PrivacyPolicy from the ABHA-address login with an explicit intent. It
 * passes no extras and does not finish the login activity, so the consent box there keeps its
 * state.
 */
package app.abha.listeners;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.login.PrivacyPolicy;

/** Opens the privacy policy above the ABHA-address login, next to its consent box. */
public final class AbhaAddressPrivacyListener implements View.OnClickListener {
    public final LoginWithABHAAddress activity;

    public AbhaAddressPrivacyListener(LoginWithABHAAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicy.class));
    }
}
