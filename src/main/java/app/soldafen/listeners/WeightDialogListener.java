/*
 * Opens a weight entry dialog with one number picker that runs from 1 to 200 and starts at 65.
 * Done hands the picker to MultiActionDialogListener with action 3. Cancel passes caseIndex 0 to
 * ScreeningClearFieldListener, which empties edt_weight.
 */
package app.soldafen.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import app.healthid.MultiActionDialogListener;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class WeightDialogListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public WeightDialogListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.weight_dialog, null);
        alert.setView(dialogView);
        NumberPicker np = dialogView.findViewById(R.id.dialog_number_picker);
        np.setMaxValue(200);
        // The start value is set before the minimum. Since 65 lies inside 1 to 200 either way, the
        // dialog opens at 65.
        np.setValue(65);
        np.setMinValue(1);
        // With wrapping off, scrolling stops at 1 and 200 instead of cycling round.
        np.setWrapSelectorWheel(false);
        np.setOnValueChangedListener(new PickerValueChangeListener(0));
        alert.setPositiveButton("Done", new MultiActionDialogListener(3, activity, np));
        alert.setNegativeButton("Cancel", new ScreeningClearFieldListener(activity, 0));
        alert.create().show();
    }
}
