/*
 * Click listener that prepares and shows a status dialog for a DeskActivity. On each click it
 * looks up the dialog's switch, stores it as the activity's statusSwitch, resets it and attaches a
 * CheckedChangeHandler. It then wires the OK button to a DialogOkListener that dismisses this
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.abha.listeners.CheckedChangeHandler;

public final class ShowSwitchDialogListener implements View.OnClickListener {
    public final DeskActivity activity;
    public final Dialog dialog;

    public ShowSwitchDialogListener(DeskActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Switch s1 = dialog.findViewById(R.id.switch_id);
        activity.statusSwitch = s1;
        // Unchecking happens before the new handler is attached, so this reset is not delivered to
        // the handler created here.
        activity.statusSwitch.setChecked(false);
        // The handler receives this listener, giving it access to both the activity and the
        // dialog.
        activity.statusSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 6));

        Button btn1 = dialog.findViewById(R.id.dialogButtonOK);

        btn1.setOnClickListener(new DialogOkListener(this));

        // Shown last, so the switch and OK button are already set up when the dialog appears.
        dialog.show();
    }
}
