/*
 * Dismisses the given dialog when the attached view is clicked, with no other effect.
 */
package app.consult;

import android.app.Dialog;
import android.view.View;

public final class ClosePopupListener implements View.OnClickListener {
    public final Dialog dialog;

    public ClosePopupListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
