package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips medications_expandable and restyles label. addressLine1 gets "Y" when the flag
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
        if (activity.medications_expandable) {
            ScreeningActivity.setUnselected(activity, label);
            activity.medications_expandable = false;
            val = "N";
        } else {
            ScreeningActivity.setSelected(activity, label);
            activity.medications_expandable = true;
            val = "Y";
        }
        activity.addressLine1 = val;
    }
}
