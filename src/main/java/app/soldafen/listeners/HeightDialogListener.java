/*
 * Opens a height entry dialog from an inflated layout that holds a feet picker and an inches
 * picker. Each picker starts at 5 and stops at its ends. A new dialog with new pickers is built on
 * every click, so no earlier choice carries over.
 */
package app.soldafen.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class HeightDialogListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public HeightDialogListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.height_dialog, null);
        alert.setView(dialogView);
        NumberPicker npFeet = dialogView.findViewById(R.id.dialog_number_picker);
        // The value is set before the minimum. Since 5 lies inside the final 1 to 9 range, the
        // feet picker opens at 5.
        npFeet.setMaxValue(9);
        npFeet.setValue(5);
        npFeet.setMinValue(1);
        // With wrapping off, scrolling stops at 1 and 9 instead of cycling round.
        npFeet.setWrapSelectorWheel(false);
        npFeet.setOnValueChangedListener(new PickerValueChangeListener(1));
        NumberPicker npInches = dialogView.findViewById(R.id.dialog_inches);
        // Inches run from 0 to 11 and start at 5, so an untouched dialog gives 5' 5''.
        npInches.setMaxValue(11);
        npInches.setValue(5);
        npInches.setMinValue(0);
        npInches.setWrapSelectorWheel(false);
        npInches.setOnValueChangedListener(new PickerValueChangeListener(2));
        // Done writes feet and inches into edt_height. Cancel clears that field through case 1.
        alert.setPositiveButton("Done", new HeightDialogDoneListener(activity, npFeet, npInches));
        alert.setNegativeButton("Cancel", new ScreeningClearFieldListener(activity, 1));
        alert.create().show();
    }
}
