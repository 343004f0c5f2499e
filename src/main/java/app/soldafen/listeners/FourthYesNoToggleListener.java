package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips covidExpanded and restyles label. addressLineFour gets "Y" when the flag
 * becomes true and "N" when it becomes false.
 */
public final class FourthYesNoToggleListener implements View.OnClickListener {

    private final ScreeningActivity activity;
    private final TextView label;

    public FourthYesNoToggleListener(ScreeningActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        String val;
        if (activity.covidExpanded) {
            ScreeningActivity.highlightField(activity, label);
            activity.covidExpanded = false;
            val = "N";
        } else {
            ScreeningActivity.markFieldValid(activity, label);
            activity.covidExpanded = true;
            val = "Y";
        }
        activity.addressLineFour = val;
    }
}
