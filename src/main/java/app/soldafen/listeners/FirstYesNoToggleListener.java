package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips medicationsExpanded and restyles label. addressLineOne gets "Y" when the flag
 * becomes true and "N" when it becomes false.
 */
public final class FirstYesNoToggleListener implements View.OnClickListener {

    private final ScreeningActivity activity;
    private final TextView label;

    public FirstYesNoToggleListener(ScreeningActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        String val;
        if (activity.medicationsExpanded) {
            ScreeningActivity.highlightField(activity, label);
            activity.medicationsExpanded = false;
            val = "N";
        } else {
            ScreeningActivity.markFieldValid(activity, label);
            activity.medicationsExpanded = true;
            val = "Y";
        }
        activity.addressLineOne = val;
    }
}
