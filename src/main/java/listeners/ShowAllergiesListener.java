/*
 * Expands the screening screen's allergies field and sets both toggle icons to fixed values.
 * Because it ignores the current state, it can be attached to several views, and repeated clicks
 * change nothing further.
 */
package listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class ShowAllergiesListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public ShowAllergiesListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Expands the allergies field (from its label or its show button). The right and close icons mark the expanded state.
        activity.edt_allergies.setVisibility(View.VISIBLE);
        activity.btn_show_allergies.setImageResource(R.drawable.right);
        activity.btn_hide_allergies.setImageResource(R.drawable.close);
    }
}
