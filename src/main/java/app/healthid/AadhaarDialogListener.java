/*
 * Dialog button handler for AadhaarCreateHealthID whose action code, set at construction, picks
 * the result: code 0 closes the dialog and re-enables the submit button, and any other code closes
 * it and moves to PatientDrawerHomeActivity.
 */
package app.healthid;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarCreateHealthID;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

public final class AadhaarDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AadhaarCreateHealthID activity;

    public AadhaarDialogListener(AadhaarCreateHealthID aadhaarCreateHealthID, int i) {
        this.action = i;
        this.activity = aadhaarCreateHealthID;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.cancel();
                this.activity.submitButton.setEnabled(true);
                return;
            default:
                AadhaarCreateHealthID aadhaarCreateHealthID = this.activity;
                dialogInterface.cancel();
                aadhaarCreateHealthID.startActivity(new Intent(aadhaarCreateHealthID, PatientDrawerHomeActivity.class));
                // Finishing after startActivity takes the form off the back stack, so Back from
                // the home screen does not return to it.
                aadhaarCreateHealthID.finish();
                return;
        }
    }
}
