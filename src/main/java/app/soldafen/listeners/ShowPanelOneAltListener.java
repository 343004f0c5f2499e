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
        activity.edt_medications.setVisibility(View.VISIBLE);
        activity.btn_show_medications.setImageResource(R.drawable.right);
        activity.btn_hide_medications.setImageResource(R.drawable.close);
    }
}
