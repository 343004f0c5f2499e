/*
 * Closes the dialog it holds when a view is clicked, using the mode chosen at construction. Mode 0
 * dismisses the dialog. Any other value cancels it, after first reading
 * PatientHomeFragment.DEFAULT_FLAG.
 */
package app.clinic.ui;

import android.app.Dialog;
import android.view.View;

import app.common2.PatientHomeFragment;

public final class DialogDismissListener implements View.OnClickListener {

    // 0 = dismissDialog, any other value = cancelDialog
    public final int    mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode   = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:  dismissDialog(dialog);  break;
            default: cancelDialog(dialog);     break;
        }
    }
    // -----------------------------------------------------------------------
    // Handler methods
    // -----------------------------------------------------------------------

    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    /**
     * Cancels the dialog.
     *
     * Reading DEFAULT_FLAG makes sure PatientHomeFragment is initialized.
     */
    private void cancelDialog(Dialog dialog) {
        int defaultFlag = PatientHomeFragment.DEFAULT_FLAG;
        // Dialog.cancel runs any OnCancelListener set on the dialog and then dismisses it, whereas
        // dismiss at 136 skips the cancel callback.
        dialog.cancel();
    }
}
