package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips conditions_expandable and restyles label. addressLine2 gets "Y" when the flag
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
        if (activity.conditions_expandable) {
            ScreeningActivity.setUnselected(activity, label);
            activity.conditions_expandable = false;
            val = "N";
        } else {
            ScreeningActivity.setSelected(activity, label);
            activity.conditions_expandable = true;
            val = "Y";
        }
        activity.addressLine2 = val;
    }
}
