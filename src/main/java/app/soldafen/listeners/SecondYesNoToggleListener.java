package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips conditionsExpanded and restyles label. addressLineTwo gets "Y" when the flag
 * becomes true and "N" when it becomes false.
 */
public final class SecondYesNoToggleListener implements View.OnClickListener {

    private final ScreeningActivity activity;
    private final TextView label;

    public SecondYesNoToggleListener(ScreeningActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        String val;
        if (activity.conditionsExpanded) {
            ScreeningActivity.highlightField(activity, label);
            activity.conditionsExpanded = false;
            val = "N";
        } else {
            ScreeningActivity.markFieldValid(activity, label);
            activity.conditionsExpanded = true;
            val = "Y";
        }
        activity.addressLineTwo = val;
    }
}
