/*
 * Resets the health ID form after an error alert: it closes the dialog, clears and focuses the ID
 * field, and re-enables the verify button so the user can retry.
 */
package app.healthid;

import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.ABDMHealthId.LinkVerifyHealthId;

// "OK" button handler of the health ID alert dialogs; index 0 also toggles the consent check box.
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;

    public final LinkVerifyHealthId activity;

    public DialogButtonListener(LinkVerifyHealthId activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = buttonIndex;
        LinkVerifyHealthId a = activity;

        // Any index other than 0 takes the default branch; HealthIdVerifyHandler passes 0 for
        // status code "0" and 1 for other failure codes.
        switch (i) {
            case 0:
                dialog.cancel();
                a.healthIdEditText.setText("");
                a.healthIdEditText.requestFocus();
                // Toggle flips the current state rather than setting it, so a checked box ends
                // unchecked and an unchecked one ends checked.
                a.consentCheckBox.toggle();
                a.verifyButton.setEnabled(true);
                break;
            default:
                dialog.cancel();
                a.healthIdEditText.setText("");
                a.healthIdEditText.requestFocus();
                a.verifyButton.setEnabled(true);
        }
    }
}
