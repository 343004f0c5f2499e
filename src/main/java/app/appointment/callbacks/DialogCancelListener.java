/*
 * Cancel listener for slot-selection dialogs. kind decides which screen's static placeholderButton
 * is read: 0 for OPDAppointmentSlotSelectionActivity, any other value for
 * TeleAppointmentSlotSelectionActivity. The listener takes no further step on cancel.
 */
package app.appointment.callbacks;

import android.content.DialogInterface;
import android.widget.Button;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentSlotSelectionActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                Button button = OPDAppointmentSlotSelectionActivity.placeholderButton;
                break;
            }
            default: {
                Button button = TeleAppointmentSlotSelectionActivity.placeholderButton;
                break;
            }
        }

    }
}
