package app.clinic.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on any click of the attached view.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
   public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
