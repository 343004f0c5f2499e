/*
 * Dialog button handler for the tele-appointment slot screen, with its action fixed by caseIndex.
 * 0 closes the activity, and any other value asks it to reload the slots.
 */
package app.soldafen.listeners;

import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentSlotSelectionActivity;

public final class TeleSlotDialogListener implements DialogInterface.OnClickListener {

    private final TeleAppointmentSlotSelectionActivity activity;
    private final int caseIndex;

    public TeleSlotDialogListener(TeleAppointmentSlotSelectionActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button's which value is ignored, and only the index given at construction
        // decides the action. Each button therefore needs its own instance.
        switch (caseIndex) {
            case 0:
                activity.finish();
                break;
            default:
                activity.reloadSlots();
        }
    }
}
