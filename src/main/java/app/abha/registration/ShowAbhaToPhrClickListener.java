/*
 * Opens the ABHA-number address chooser in place of the list, passing this screen's extras plus
 * the transaction id held by the listener.
 */
package app.abha.registration;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.ShowAbhaAddressActivity;

/**
 * "Create new" on the list of existing ABHA addresses (ABHA-number flow): opens the address
 * chooser for the same OTP session, with this screen's extras (profile, address, linking extras).
 */
public final class ShowAbhaToPhrClickListener implements View.OnClickListener {
    public final ShowAbhaAddressActivity activity;
    public final String txnId;

    public ShowAbhaToPhrClickListener(ShowAbhaAddressActivity activity, String txnId) {
        this.activity = activity;
        this.txnId = txnId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CreatePhrAddressActivity.class);
        intent.putExtras(activity.getIntent());
        // This is put after putExtras, so it replaces any "txnId" copied from the list's intent.
        intent.putExtra("txnId", txnId);
        activity.startActivity(intent);
        // Finishing the list means Back from the chooser skips it.
        activity.finish();
    }
}
