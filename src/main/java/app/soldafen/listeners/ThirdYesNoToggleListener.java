package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips allergies_expandable and restyles label. addressLine3 gets "Y" when the flag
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
        if (activity.allergies_expandable) {
            ScreeningActivity.setUnselected(activity, label);
            activity.allergies_expandable = false;
            val = "N";
        } else {
            ScreeningActivity.setSelected(activity, label);
            activity.allergies_expandable = true;
            val = "Y";
        }
        activity.addressLine3 = val;
    }
}
