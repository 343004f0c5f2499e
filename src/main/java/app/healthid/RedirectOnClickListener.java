/*
 * Handles the OK button of the CreateHealthID result dialogs built in HealthIdResponseHandler.
 * Kinds 0, 1 and 2 all cancel the dialog, open PatientDrawerHomeActivity and finish the screen.
 * Any other kind, such as the 3 used after a status 0 reply, only cancels the dialog and
 * re-enables the submit button, so the form can be sent again.
 */
package app.healthid;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.ABDMHealthId.CreateHealthID;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

/**
 * Dismisses the dialog and either redirects the user back to the patient home screen
 * or re-enables the submit button.
 * */

public final class RedirectOnClickListener implements DialogInterface.OnClickListener {
    /** Selects the action taken on click. */
    public final int kind;
    public final CreateHealthID activity;


    public RedirectOnClickListener(CreateHealthID activity, int kind) {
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
        case 1:
            dialog.cancel();
            activity.startActivity(new Intent(activity, PatientDrawerHomeActivity.class));
            activity.finish();
            break;
        case 2:
            dialog.cancel();
            activity.startActivity(new Intent(activity, PatientDrawerHomeActivity.class));
            activity.finish();
            break;
        default:
            dialog.cancel();
            activity.submitButton.setEnabled(true);
            break;
        }
    }
}
