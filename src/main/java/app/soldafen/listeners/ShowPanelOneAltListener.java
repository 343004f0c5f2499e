package app.soldafen.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class ShowPanelOneAltListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public ShowPanelOneAltListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This has the same effect as ShowPanelOneListener. Change both together to keep the icons
        // consistent.
        activity.medicationsField.setVisibility(View.VISIBLE);
        activity.showMedicationsButton.setImageResource(R.drawable.right);
        activity.hideMedicationsButton.setImageResource(R.drawable.close);
    }
}
