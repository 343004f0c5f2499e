/*
 * Handles the OK button of the failure dialogs shown by LinkGenerateOtpCallback on a
 * LinkGenerateOTP screen. Both kinds cancel the dialog, clear the health id and auth method
 * fields, open PatientDrawerHomeActivity and finish the screen, so the kind value does not change
 * the outcome.
 */
package app.healthid;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.LinkGenerateOTP;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

/**
 * Handles the generate link failure outcome.
 * */

public final class LinkGenerateDialogListener implements DialogInterface.OnClickListener {
    /** Selects the click variant; both clear the inputs and redirect. */
    public final int kind;
    public final LinkGenerateOTP activity;


    public LinkGenerateDialogListener(LinkGenerateOTP activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (kind) {
        case 0:
            dialog.cancel();
            // The fields are emptied before the home screen is started and this screen finished.
            activity.healthIdEditText.setText("");
            activity.authMethodDropdown.setText("");
            activity.startActivity(new Intent(activity, PatientDrawerHomeActivity.class));
            activity.finish();
            break;
        default:
            dialog.cancel();
            activity.healthIdEditText.setText("");
            activity.authMethodDropdown.setText("");
            activity.startActivity(new Intent(activity, PatientDrawerHomeActivity.class));
            activity.finish();
            break;
        }
    }
}
