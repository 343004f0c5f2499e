/*
 * Switches from the ABHA-address login to the mobile login on click, passing the current intent's
 * extras along unchanged.
 */
package app.abha.listeners;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile;

/**
 * "Login with mobile number" on the ABHA-address login: opens the mobile login with the same
 * linking extras. This screen stays below it.
 */
public final class OpenMobileLoginListener implements View.OnClickListener {
    public final LoginWithABHAAddress activity;

    public OpenMobileLoginListener(LoginWithABHAAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LoginWithMobile.class);
        // No extra is added or removed, so the mobile screen sees exactly what the address login
        // was started with.
        intent.putExtras(activity.getIntent());
        activity.startActivity(intent);
    }
}
