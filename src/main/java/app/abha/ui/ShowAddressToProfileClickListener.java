/*
 * Replaces the existing-address list with the profile form. It copies the list's extras and adds
 * the transaction id held by the listener and the mobile number held by the activity.
 */
package app.abha.ui;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile;
import com.norrodor.sovary.qrscanner.registrationmobileno.ShowAbhaAddressActivity;

/**
 * "Create new" on the list of existing ABHA addresses (mobile flow): opens the profile form for the
 * same OTP session and mobile number, with this screen's linking extras (name, address, gender
 * code, CR number...).
 */
public final class ShowAddressToProfileClickListener implements View.OnClickListener {
    public final ShowAbhaAddressActivity activity;
    public final String txnId;

    public ShowAddressToProfileClickListener(ShowAbhaAddressActivity activity, String txnId) {
        this.activity = activity;
        this.txnId = txnId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CreateProfile.class);
        intent.putExtras(activity.getIntent());
        // Both puts come after putExtras, so they override any "txnId" or "mobileNo" copied from
        // the list's intent. The chooser later reads "mobileNo" for registration.
        intent.putExtra("txnId", txnId);
        intent.putExtra("mobileNo", activity.mobileNumber);
        activity.startActivity(intent);
        activity.finish();
    }
}
