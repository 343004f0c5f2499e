/*
 * A click handler tied to one ScreeningActivity. A tap makes the medications field visible and
 * swaps both button icons, whichever view was clicked. Tapping while the field is already expanded
 * just sets the same state again.
 */
package app.soldafen.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class ShowMedicationsListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public ShowMedicationsListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Expands the medications field. The right and close icons mark the expanded state, and
        // HideMedicationsListener sets the covid_ icons for the collapsed one.
        activity.edt_medications.setVisibility(View.VISIBLE);
        activity.btn_show_medications.setImageResource(R.drawable.right);
        activity.btn_hide_medications.setImageResource(R.drawable.close);
    }
}
