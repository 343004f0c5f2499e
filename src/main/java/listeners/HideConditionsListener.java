/*
 * Collapses the screening screen's conditions field and swaps both toggle icons. It writes fixed
 * values without reading the current state, so clicking twice leaves the same result as clicking
 * once.
 */
package listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class HideConditionsListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public HideConditionsListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Collapses the conditions field; the covid_ icons mark the collapsed state.
        activity.edt_conditions.setVisibility(View.GONE);
        activity.btn_show_conditions.setImageResource(R.drawable.covid_right);
        activity.btn_hide_conditions.setImageResource(R.drawable.covid_close_red);
    }
}
