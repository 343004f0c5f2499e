/*
 * Hands the click to the activity's static openLoginActivity. It neither builds an intent itself
 * nor finishes the activity here.
 */
package app.abha.ui;

import android.view.View;

import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity;

/** Continue on the "ABHA address created" screen (mobile flow): opens the ABHA-address login. */
public final class ResponseAddressClickListener implements View.OnClickListener {
    public final ResponseAbhaAddressCreationActivity activity;

    public ResponseAddressClickListener(ResponseAbhaAddressCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ResponseDialogClickListener's action 1 calls the same method, so both routes open the
        // login the same way.
        ResponseAbhaAddressCreationActivity.openLoginActivity(activity);
    }
}
