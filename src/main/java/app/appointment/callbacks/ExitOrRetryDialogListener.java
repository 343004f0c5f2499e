/*
 * Answers the calendar-load error dialog on the OPD slot screen. Kind 0, which
 * SlotSelectionCallback wires to Exit, finishes the activity. Any other kind, wired to Retry,
 * calls reloadCalendar() on the same activity instance.
 */
package app.appointment.callbacks;

import android.content.DialogInterface;
import android.widget.Button;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;

public final class ExitOrRetryDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OPDAppointmentSlotSelectionActivity activity;

    public ExitOrRetryDialogListener(OPDAppointmentSlotSelectionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                Button button = OPDAppointmentSlotSelectionActivity.placeholderButton;
                activity.reloadCalendar();
                break;
            }

        }
    }
}
