package app.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Used by CardTypeSelectionFragment so the back key leaves that dialog open.
 */
public final class NonDismissableDialog extends Dialog {
    public NonDismissableDialog(Context context, int theme) {
        super(context, theme);
    }

    // Back presses are ignored so the dialog cannot be dismissed that way
    @Override
    public final void onBackPressed() {
    }
}
