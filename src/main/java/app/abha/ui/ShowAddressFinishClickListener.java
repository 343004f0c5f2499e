/*
 * Ends the mobile flow's existing-address list on click, with no result or extras passed back.
 */
package app.abha.ui;

import android.view.View;

import com.norrodor.sovary.qrscanner.registrationmobileno.ShowAbhaAddressActivity;

/** Cancel on the list of existing ABHA addresses (mobile flow): closes the list. */
public final class ShowAddressFinishClickListener implements View.OnClickListener {
    public final ShowAbhaAddressActivity activity;

    public ShowAddressFinishClickListener(ShowAbhaAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // It only finishes; the screen beneath reappears.
        activity.finish();
    }
}
