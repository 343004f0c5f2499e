/*
 * Starts ABHA creation from the ABHA-address login on click, reusing the login screen's intent
 * extras.
 */
package app.abha.listeners;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

/**
 * "Register" on the ABHA-address login: opens ABHA creation with the same linking extras, so a
 * new ABHA can still be linked to the CR number.
 */
public final class OpenCreateAbhaListener implements View.OnClickListener {
    public final LoginWithABHAAddress activity;

    public OpenCreateAbhaListener(LoginWithABHAAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CreateAbhaActivity.class);
        // Every extra of the login's intent is copied and nothing is added; the login is not
        // finished, so Back returns there.
        intent.putExtras(activity.getIntent());
        activity.startActivity(intent);
    }
}
