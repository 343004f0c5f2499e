/*
 * A click handler bound to one ScreeningActivity, whose field and two buttons it changes directly.
 * The clicked view v is not used, so any view can carry this listener.
 */
package app.soldafen.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class HideMedicationsListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public HideMedicationsListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Collapses the medications field and switches to the covid_ icons, undoing
        // ShowMedicationsListener.
        activity.edt_medications.setVisibility(View.GONE);
        // Both icons change in the same tap, so the pair always matches the collapsed state.
        activity.btn_show_medications.setImageResource(R.drawable.covid_right);
        activity.btn_hide_medications.setImageResource(R.drawable.covid_close_red);
    }
}
