package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips formValidated and restyles label. addressLineFive gets "Y" when the flag
 * becomes true and "N" when it becomes false.
 */
public final class FifthYesNoToggleListener implements View.OnClickListener {

    private final ScreeningActivity activity;
    private final TextView label;

    public FifthYesNoToggleListener(ScreeningActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        String val;
        if (activity.formValidated) {
            ScreeningActivity.highlightField(activity, label);
            activity.formValidated = false;
            val = "N";
        } else {
            ScreeningActivity.markFieldValid(activity, label);
            activity.formValidated = true;
            val = "Y";
        }
        activity.addressLineFive = val;
    }
}
