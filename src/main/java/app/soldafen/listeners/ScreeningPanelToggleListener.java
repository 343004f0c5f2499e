/*
 * Shows or hides the activity's ll_covid_screen panel on each click.
 */
package app.soldafen.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

public final class ScreeningPanelToggleListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public ScreeningPanelToggleListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int visibility = activity.ll_covid_screen.getVisibility();
        // Only VISIBLE counts as shown. A panel that is GONE or INVISIBLE becomes VISIBLE, and a
        // visible one becomes GONE.
        activity.ll_covid_screen.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
