package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips allergiesExpanded and restyles label. addressLineThree gets "Y" when the flag
 * becomes true and "N" when it becomes false.
 */
public final class ThirdYesNoToggleListener implements View.OnClickListener {

    private final ScreeningActivity activity;
    private final TextView label;

    public ThirdYesNoToggleListener(ScreeningActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        String val;
        if (activity.allergiesExpanded) {
            ScreeningActivity.highlightField(activity, label);
            activity.allergiesExpanded = false;
            val = "N";
        } else {
            ScreeningActivity.markFieldValid(activity, label);
            activity.allergiesExpanded = true;
            val = "Y";
        }
        activity.addressLineThree = val;
    }
}
