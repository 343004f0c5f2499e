package app.soldafen.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class ShowPanelTwoListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public ShowPanelTwoListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Expands the conditions field. The right and close icons mark the expanded state.
        activity.conditionsField.setVisibility(View.VISIBLE);
        activity.showConditionsButton.setImageResource(R.drawable.right);
        activity.hideConditionsButton.setImageResource(R.drawable.close);
    }
}
