/*
 * A click handler tied to one ScreeningActivity that makes its conditions field visible and sets
 * matching icons on both buttons; the clicked view is ignored.
 */
package app.soldafen.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class ShowConditionsListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public ShowConditionsListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Expands the conditions field. The right and close icons mark the expanded state.
        activity.edt_conditions.setVisibility(View.VISIBLE);
        // The same right and close icons as ShowMedicationsListener, so both sections look alike
        // when expanded.
        activity.btn_show_conditions.setImageResource(R.drawable.right);
        activity.btn_hide_conditions.setImageResource(R.drawable.close);
    }
}
