/*
 * Handles the OK button of the dialogs shown by LinkConfirmOtpCallback. Every kind cancels the
 * dialog, opens PatientDrawerHomeActivity and finishes the LinkConfirmOTP screen, and any kind
 * other than 0 first empties its health id and auth method fields.
 */
package app.healthid;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.LinkConfirmOTP;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

/**
 * Dismisses the dialog and redirects to the patient home screen.
 * */

public final class LinkConfirmDialogListener implements DialogInterface.OnClickListener {
    /** Selects whether the input fields are cleared before redirecting. */
    public final int kind;
    public final LinkConfirmOTP activity;


    public LinkConfirmDialogListener(LinkConfirmOTP activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (kind) {
        case 0:
            dialog.cancel();
            activity.startActivity(new Intent(activity, PatientDrawerHomeActivity.class));
            activity.finish();
            break;
        default:
            dialog.cancel();
            // LinkConfirmOtpCallback uses kind 1 for statuses other than 0 and 1, so only those
            // replies clear the fields.
            activity.healthIdEditText.setText("");
            activity.authMethodEditText.setText("");
            activity.startActivity(new Intent(activity, PatientDrawerHomeActivity.class));
            activity.finish();
            break;
        }
    }
}
