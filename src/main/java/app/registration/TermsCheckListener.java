/*
 * Mirrors a checkbox's state onto the positive button of a confirmation dialog. It reads the
 * stored CheckBox rather than the isChecked argument. getButton returns null until the dialog has
 * been shown, so the dialog must be on screen before the box changes.
 */
package app.registration;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanrano.aiimsgeneric.RegistrationActivity;

public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckBox checkBox;
    public final AlertDialog confirmDialog;

    public TermsCheckListener(CheckBox checkBox, AlertDialog confirmDialog) {
        this.checkBox = checkBox;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int idx = RegistrationActivity.DEFAULT_INDEX;
        if (checkBox.isChecked()) {
            // the positive button is enabled only while the box is checked
            confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        } else {
            confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        }
    }
}
