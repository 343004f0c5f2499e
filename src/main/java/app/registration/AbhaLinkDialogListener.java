/*
 * Serves the two buttons of the ABHA dialog built by AbhaCheckClickListener. It closes the dialog
 * and starts either the ABHA creation screen or the ABHA address login screen. Both carry the same
 * extras, taken from the selection activity's session and from AppConstants. The session is
 * reached through the originating click listener, so the values are read when the button is
 * pressed, not when the dialog is built.
 */
package app.registration;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

public final class AbhaLinkDialogListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 selects the create flow; every other value, including the 1 used by the caller, falls
     * through to the link flow.
     */
    public final int type;
    public final AbhaCheckClickListener clickListener;

    public AbhaLinkDialogListener(AbhaCheckClickListener from, int type) {
        this.type = type;
        clickListener = from;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {

            case 0:
                dialog.cancel();
                Intent create = new Intent(clickListener.activity, CreateAbhaActivity.class);
                // The extra keys, including the mixed-case "abdmlinkConfirm" and "Fname", must
                // match what the target screens read, so they stay exactly as written in both
                // branches.
                create.putExtra("mobileno", clickListener.activity.session.getMobileNo());
                create.putExtra("crno", clickListener.activity.session.getCrNo());
                create.putExtra("abhaAddress", clickListener.activity.session.getAbhaAddress());
                create.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                create.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                // The hospital code is sent as a string through String.valueOf rather than as its
                // numeric type, so the receiver must read it as a string extra.
                create.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                // Name, address and gender code come from the session's patient details object,
                // which must be non-null at this point or the click throws.
                create.putExtra("Fname", clickListener.activity.session.getPatientDetails().firstName);
                create.putExtra("Lname", clickListener.activity.session.getPatientDetails().lastName);
                create.putExtra("Address", clickListener.activity.session.getPatientDetails().address);
                create.putExtra("GenderCode", clickListener.activity.session.getPatientDetails().genderCode);
                clickListener.activity.startActivity(create);
                break;

            default:
                dialog.cancel();
                // Same extras as the create branch; only the destination screen differs.
                Intent link = new Intent(clickListener.activity, LoginWithABHAAddress.class);
                link.putExtra("mobileno", clickListener.activity.session.getMobileNo());
                link.putExtra("crno", clickListener.activity.session.getCrNo());
                link.putExtra("abhaAddress", clickListener.activity.session.getAbhaAddress());
                link.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                link.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                link.putExtra("abdmlinkHosCode", String.valueOf(AppConstants.HOSCODE));
                link.putExtra("Fname", clickListener.activity.session.getPatientDetails().firstName);
                link.putExtra("Lname", clickListener.activity.session.getPatientDetails().lastName);
                link.putExtra("Address", clickListener.activity.session.getPatientDetails().address);
                link.putExtra("GenderCode", clickListener.activity.session.getPatientDetails().genderCode);
                clickListener.activity.startActivity(link);
                break;

        }
    }
}
