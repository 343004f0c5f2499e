/*
 * Closes the ConfirmDialog it was built with when the view is clicked. Both kinds end in
 * dismiss(). Kind 0 first reads OPDAppointmentSlotSelectionActivity's static placeholderButton,
 * and any other kind first reads TransactionHistory.INITIAL_INDEX.
 */
package app.appointment.callbacks;

import android.view.View;
import android.widget.Button;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;

import app.dialog.ConfirmDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held for the listener's lifetime. Android's Dialog treats dismiss() on an already dismissed
     * dialog as a no-op, so repeated clicks are harmless.
     */
    public final ConfirmDialog dialog;

    public DismissDialogClickListener(ConfirmDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppCompatDialog dialog;
        switch (this.kind) {
            case 0: {
                Button button = OPDAppointmentSlotSelectionActivity.placeholderButton;
                dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            default: {
                int index = TransactionHistory.INITIAL_INDEX;
                dialog = this.dialog;
                dialog.dismiss();
                break;
            }
        }

    }
}
