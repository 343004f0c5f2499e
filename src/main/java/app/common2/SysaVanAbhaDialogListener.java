/*
 * Acts on the Create or Link choice in the ABHA dialog that SysaVanClickListener shows. It reaches
 * the fragment and session through the owning listener. It starts CreateAbhaActivity for choice 0
 * and LoginWithABHAAddress for any other choice. Both branches attach the same extras, read from
 * the session and patient details when the button is pressed.
 */
package app.common2;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

public final class SysaVanAbhaDialogListener implements DialogInterface.OnClickListener{
    public final SysaVanClickListener owner;
    // 0 opens ABHA creation, any other value opens ABHA linking
    public final int choice;

    public SysaVanAbhaDialogListener(SysaVanClickListener owner, int choice) {
        this.choice = choice;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the stored choice matters here; the which index of the pressed button is not used.
        switch (this.choice) {
            case 0: {
                // The dialog is cancelled before the launch in both branches, so it does not
                // remain open.
                dialog.cancel();
                Intent intent = new Intent(owner.fragment.getActivity(), CreateAbhaActivity.class);
                intent.putExtra("mobileno", owner.fragment.session.getMobileNumber());
                intent.putExtra("crno", owner.fragment.session.getCrNumber());
                intent.putExtra("abhaAddress", owner.fragment.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDMLINKCONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHALINKINGSTATUS);
                // The hospital code is converted to text, so 123 arrives as "123".
                intent.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("Fname", owner.fragment.session.getPatientDetails().firstName);
                intent.putExtra("Lname", owner.fragment.session.getPatientDetails().lastName);
                intent.putExtra("Address", owner.fragment.session.getPatientDetails().address);
                intent.putExtra("GenderCode", owner.fragment.session.getPatientDetails().genderCode);
                // When ABDM is disabled this extra is not put at all, rather than being set to
                // false.
                if (AppConstants.ABDMENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                owner.fragment.startActivity(intent);
                break;
            }
            // Case 1 falls into the same branch as default, so any choice other than 0 opens the
            // linking screen.
            case 1: default: {
                dialog.cancel();
                Intent intent = new Intent(owner.fragment.getActivity(), LoginWithABHAAddress.class);
                intent.putExtra("mobileno", owner.fragment.session.getMobileNumber());
                intent.putExtra("crno", owner.fragment.session.getCrNumber());
                intent.putExtra("abhaAddress", owner.fragment.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDMLINKCONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHALINKINGSTATUS);
                intent.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("Fname", owner.fragment.session.getPatientDetails().firstName);
                intent.putExtra("Lname", owner.fragment.session.getPatientDetails().lastName);
                intent.putExtra("Address", owner.fragment.session.getPatientDetails().address);
                intent.putExtra("GenderCode", owner.fragment.session.getPatientDetails().genderCode);
                if (AppConstants.ABDMENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                owner.fragment.startActivity(intent);
                break;
            }
        }
    }
}
