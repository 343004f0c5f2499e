/*
 * Handles a button press in a dialog shown from PatientHomeFragment by opening the ABHA creation
 * screen, opening the ABHA login screen, or only closing the dialog. The choice fixed at
 * construction picks the branch, not the pressed button. Both launching branches build the same
 * set of extras. These come from the fragment's session and patient details plus AppConstants
 * values, so either target screen receives identical keys.
 */
package app.common2;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

public final class AbhaChoiceDialogListener implements DialogInterface.OnClickListener {
    public final PatientHomeFragment owner;
    // 0 opens ABHA creation, 1 opens ABHA linking, anything else only closes the dialog
    public final int choice;

    public AbhaChoiceDialogListener(PatientHomeFragment owner, int choice) {
        this.choice = choice;
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The switch reads the stored choice and ignores the which index that Android passes in,
        // so each dialog button needs its own listener instance with its own choice.
        switch (this.choice) {
            case 0: {
                // The dialog is cancelled first in every branch, so it closes whether or not a
                // screen is launched afterwards.
                dialog.cancel();
                Intent intent = new Intent(owner.getActivity(), CreateAbhaActivity.class);
                intent.putExtra("mobileno", owner.session.getMobileNumber());
                intent.putExtra("crno", owner.session.getCrNumber());
                intent.putExtra("abhaAddress", owner.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDMLINKCONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHALINKINGSTATUS);
                // String.valueOf turns the hospital code into text; for example a code of 123 is
                // sent as the string "123".
                intent.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("Fname", owner.session.getPatientDetails().firstName);
                intent.putExtra("Lname", owner.session.getPatientDetails().lastName);
                intent.putExtra("Address", owner.session.getPatientDetails().address);
                intent.putExtra("GenderCode", owner.session.getPatientDetails().genderCode);
                // The linking flag is only put when ABDM is enabled; when it is disabled the extra
                // is absent from the intent entirely rather than set to false.
                if (AppConstants.ABDMENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                // The activity is started from the fragment, so the fragment must still be
                // attached for getActivity and startActivity to work at click time.
                owner.startActivity(intent);
                break;
            }
            case 1: {
                dialog.cancel();
                Intent intent = new Intent(owner.getActivity(), LoginWithABHAAddress.class);
                intent.putExtra("mobileno", owner.session.getMobileNumber());
                intent.putExtra("crno", owner.session.getCrNumber());
                intent.putExtra("abhaAddress", owner.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDMLINKCONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHALINKINGSTATUS);
                intent.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("Fname", owner.session.getPatientDetails().firstName);
                intent.putExtra("Lname", owner.session.getPatientDetails().lastName);
                intent.putExtra("Address", owner.session.getPatientDetails().address);
                intent.putExtra("GenderCode", owner.session.getPatientDetails().genderCode);
                if (AppConstants.ABDMENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                owner.startActivity(intent);
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
