/*
 * Acts on the Create or Link choice in the ABHA dialog that RegistrationClickListener shows before
 * registration. It reads the fragment and its session through the owning listener. It then starts
 * CreateAbhaActivity for choice 0 or LoginWithABHAAddress otherwise. The same extras are sent in
 * both branches, taken from the session and patient details at the moment of the button press.
 */
package app.common2;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

public final class RegistrationAbhaDialogListener implements DialogInterface.OnClickListener{
    public final RegistrationClickListener owner;
    // 0 opens ABHA creation, any other value opens ABHA linking
    public final int choice;

    public RegistrationAbhaDialogListener(RegistrationClickListener owner, int choice) {
        this.choice = choice;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The choice captured at construction decides the branch; the which argument from Android
        // is ignored.
        switch (this.choice) {
            case 0: {
                // Each branch cancels the dialog before launching, so it is closed when the new
                // screen appears.
                dialog.cancel();
                Intent intent = new Intent(this.owner.fragment.getActivity(), CreateAbhaActivity.class);
                intent.putExtra("mobileno", this.owner.fragment.session.getMobileNumber());
                intent.putExtra("crno", this.owner.fragment.session.getCrNumber());
                intent.putExtra("abhaAddress", this.owner.fragment.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDMLINKCONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHALINKINGSTATUS);
                // The hospital code goes out as text; a code of 123 is sent as "123".
                intent.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("Fname", this.owner.fragment.session.getPatientDetails().firstName);
                intent.putExtra("Lname", this.owner.fragment.session.getPatientDetails().lastName);
                intent.putExtra("Address", this.owner.fragment.session.getPatientDetails().address);
                intent.putExtra("GenderCode", this.owner.fragment.session.getPatientDetails().genderCode);
                // The flag is added as true only when ABDM is enabled, and left out otherwise.
                if (AppConstants.ABDMENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                this.owner.fragment.startActivity(intent);
                break;
            }
            // Case 1 shares the default branch, so only a choice of exactly 0 reaches the creation
            // screen; every other value leads to linking.
            case 1: default: {
                dialog.cancel();
                Intent intent = new Intent(this.owner.fragment.getActivity(), LoginWithABHAAddress.class);
                intent.putExtra("mobileno", this.owner.fragment.session.getMobileNumber());
                intent.putExtra("crno", this.owner.fragment.session.getCrNumber());
                intent.putExtra("abhaAddress", this.owner.fragment.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDMLINKCONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHALINKINGSTATUS);
                intent.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("Fname", this.owner.fragment.session.getPatientDetails().firstName);
                intent.putExtra("Lname", this.owner.fragment.session.getPatientDetails().lastName);
                intent.putExtra("Address", this.owner.fragment.session.getPatientDetails().address);
                intent.putExtra("GenderCode", this.owner.fragment.session.getPatientDetails().genderCode);
                if (AppConstants.ABDMENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                this.owner.fragment.startActivity(intent);
                break;
            }
        }
    }
}
