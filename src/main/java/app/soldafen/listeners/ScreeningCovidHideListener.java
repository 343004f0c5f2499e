/*
 * Hides one field of the screening activity when its hide button is clicked and swaps the images
 * of the show and hide buttons. It does not toggle, so repeated clicks leave the same state.
 */
package app.soldafen.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class ScreeningCovidHideListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public ScreeningCovidHideListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Collapses the allergies field. The covid_ icons mark the collapsed state, as in
        // HideMedicationsListener.
        activity.edt_allergies.setVisibility(View.GONE);
        activity.btn_show_allergies.setImageResource(R.drawable.covid_right);
        activity.btn_hide_allergies.setImageResource(R.drawable.covid_close_red);
    }
}
