/*
 * Dialog button handler whose behavior is fixed by the action code given at construction. Action 0
 * returns without touching the dialog, so it stays as it is. Actions 1, 2 and every other value
 * dismiss the dialog.
 */
package app.registration;

import android.content.DialogInterface;
import android.widget.Button;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.example.aiims_rx_creation.CreateRxActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int action;

    /**
     * The action is final, so one instance always behaves the same way; each button behavior needs
     * its own instance.
     */
    public DialogDismissListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                int dv = PatientDrawerHomeActivity.DEFAULT_VALUE;
                // no-op: the dialog is left as it is
                break;
            case 1:
                Button button0 = OPDAppointmentSlotSelectionActivity.selectedSlotButton;
                dialog.dismiss();
                break;
            case 2:
                int j = CreateRxActivity.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
