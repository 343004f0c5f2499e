/*
 * Launches the next ABHA step after the user picks Create or Link in the dialog built by
 * AbhaLinkClickListener. It reaches the fragment through the owning click listener. It builds an
 * Intent for CreateAbhaActivity or LoginWithABHAAddress and starts it from the fragment. Both
 * branches send the same extras, read from the session and patient details when the button is
 * pressed rather than when the dialog was built.
 */
package app.common2;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

public final class AbhaLinkDialogListener implements DialogInterface.OnClickListener {
    public final AbhaLinkClickListener owner;
    // 0 opens ABHA creation, any other value opens ABHA linking
    public final int choice;

    public AbhaLinkDialogListener(AbhaLinkClickListener owner, int choice) {
        this.choice = choice;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The stored choice selects the screen; the which button index supplied by Android is not
        // consulted.
        switch (this.choice) {
            case 0: {
                // Cancelling before the launch closes the dialog in both branches before the new
                // screen opens.
                dialog.cancel();
                Intent intent = new Intent(owner.fragment.getActivity(), CreateAbhaActivity.class);
                intent.putExtra("mobileno", owner.fragment.session.getMobileNumber());
                intent.putExtra("crno", owner.fragment.session.getCrNumber());
                intent.putExtra("abhaAddress", owner.fragment.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDMLINKCONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHALINKINGSTATUS);
                // The hospital code is sent as text, e.g. 123 becomes "123".
                intent.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("Fname", owner.fragment.session.getPatientDetails().firstName);
                intent.putExtra("Lname", owner.fragment.session.getPatientDetails().lastName);
                intent.putExtra("Address", owner.fragment.session.getPatientDetails().address);
                intent.putExtra("GenderCode", owner.fragment.session.getPatientDetails().genderCode);
                // Both branches here send true when ABDM is enabled, unlike the direct path in
                // AbhaLinkClickListener, which sends false.
                if (AppConstants.ABDMENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                owner.fragment.startActivity(intent);
                break;
            }
            // Grouping case 1 with default makes this branch run for every choice except 0, unlike
            // AbhaChoiceDialogListener, whose default only closes the dialog.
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
