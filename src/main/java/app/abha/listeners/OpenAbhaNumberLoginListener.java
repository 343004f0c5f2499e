/*
 * Moves from the ABHA-address login to the ABHA-number login when clicked, carrying every extra of
 * the current intent forward.
 */
package app.abha.listeners;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;

/**
 * "Login with ABHA number" on the ABHA-address login: opens the ABHA-number login with the same
 * linking extras (mobile and CR number, link URL, hospital code...). This screen stays below it.
 */
public final class OpenAbhaNumberLoginListener implements View.OnClickListener {
    public final LoginWithABHAAddress activity;

    public OpenAbhaNumberLoginListener(LoginWithABHAAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LoginWithAbhaNumber.class);
        // putExtras copies all of the current screen's extras, and the activity is not finished,
        // so Back returns to it.
        intent.putExtras(activity.getIntent());
        activity.startActivity(intent);
    }
}
