/*
 * Closes the existing-address list on click, so the screen beneath it shows again.
 */
package app.abha.registration;

import android.view.View;

import com.norrodor.sovary.qrscanner.registrationwithabhanumber.ShowAbhaAddressActivity;

/** Cancel on the list of existing ABHA addresses (ABHA-number flow): closes the list. */
public final class FinishClickListener implements View.OnClickListener {
    public final ShowAbhaAddressActivity activity;

    public FinishClickListener(ShowAbhaAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is sent or passed back; the screen just ends.
        activity.finish();
    }
}
