/*
 * Closes the dialog and opens one of two screens: account creation, or login by address. Both are
 * prefilled from the session of the fragment that the owning OpdAppointmentClickListener holds.
 * The action passed at construction decides which screen opens, not the index of the pressed
 * button, so each dialog button needs its own instance. Both branches copy the same patient and
 * linking values, so either target activity receives the same extras.
 */
package app.common2;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

import app.response.AppConstants;

public final
class AbhaDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the target: 0 opens CreateAbhaActivity, and any other value, for example 1 or -1,
     * opens LoginWithABHAAddress.
     */
    public final int action;
    /**
     * Supplies the fragment whose session provides the patient data and which starts the next
     * activity.
     */
    public final OpdAppointmentClickListener owner;

    public
    AbhaDialogClickListener(OpdAppointmentClickListener opdAppointmentClickListener,int action) {
        this.action = action;
        this.owner = opdAppointmentClickListener;
    }

    @Override public
    void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                dialog.cancel();
                // The extra keys here must match what the target activity reads, and the default
                // branch repeats the same key set.
                Intent intent1 = new Intent(this.owner.fragment.getActivity(), CreateAbhaActivity.class);
                intent1.putExtra("mobileno", this.owner.fragment.session.getMobileNo());
                intent1.putExtra("crno", this.owner.fragment.session.getCrNo());
                intent1.putExtra("abhaAddress", this.owner.fragment.session.getAbhaAddress());
                intent1.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent1.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                // String.valueOf turns the hospital code into text, so this extra is stored as a
                // String whatever the constant's type is.
                intent1.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                intent1.putExtra("Fname", this.owner.fragment.session.getPatientDetails().firstName);
                intent1.putExtra("Lname", this.owner.fragment.session.getPatientDetails().lastName);
                intent1.putExtra("Address", this.owner.fragment.session.getPatientDetails().address);
                intent1.putExtra("GenderCode", this.owner.fragment.session.getPatientDetails().gender);
                // The flag is added only while linking is in progress; otherwise the key is absent
                // and the receiver falls back to its own default.
                if (AppConstants.isLinking) {
                    intent1.putExtra("intentForLinking", true);
                }
                this.owner.fragment.startActivity(intent1);
                break;
            default:
                dialog.cancel();
                Intent intent = new Intent(this.owner.fragment.getActivity(), LoginWithABHAAddress.class);
                intent.putExtra("mobileno", this.owner.fragment.session.getMobileNo());
                intent.putExtra("crno", this.owner.fragment.session.getCrNo());
                intent.putExtra("abhaAddress", this.owner.fragment.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                intent.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("Fname", this.owner.fragment.session.getPatientDetails().firstName);
                intent.putExtra("Lname", this.owner.fragment.session.getPatientDetails().lastName);
                intent.putExtra("Address", this.owner.fragment.session.getPatientDetails().address);
                intent.putExtra("GenderCode", this.owner.fragment.session.getPatientDetails().gender);
                if (AppConstants.isLinking) {
                    intent.putExtra("intentForLinking", true);
                }
                this.owner.fragment.startActivity(intent);
                break;
        }
    }
}
