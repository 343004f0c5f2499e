/*
 * Click listener for the OK button wired by ShowSwitchDialogListener; a click dismisses that
 * owner's dialog field.
 */
package app.ui.listeners;

import android.view.View;

public final class DialogOkListener implements View.OnClickListener {
    public final ShowSwitchDialogListener owner;

    public DialogOkListener(ShowSwitchDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
