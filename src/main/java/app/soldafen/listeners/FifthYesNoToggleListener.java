package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips valid and restyles label. addressLine5 gets "Y" when the flag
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
        if (activity.valid) {
            ScreeningActivity.setUnselected(activity, label);
            activity.valid = false;
            val = "N";
        } else {
            ScreeningActivity.setSelected(activity, label);
            activity.valid = true;
            val = "Y";
        }
        activity.addressLine5 = val;
    }
}
