package app.soldafen.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

/**
 * Each click flips covid_expandable and restyles label. addressLine4 gets "Y" when the flag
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
        if (activity.covid_expandable) {
            ScreeningActivity.setUnselected(activity, label);
            activity.covid_expandable = false;
            val = "N";
        } else {
            ScreeningActivity.setSelected(activity, label);
            activity.covid_expandable = true;
            val = "Y";
        }
        activity.addressLine4 = val;
    }
}
