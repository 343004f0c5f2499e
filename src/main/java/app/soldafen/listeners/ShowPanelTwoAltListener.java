package app.soldafen.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class ShowPanelTwoAltListener implements View.OnClickListener {

    private final ScreeningActivity activity;

    public ShowPanelTwoAltListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This has the same effect as ShowPanelTwoListener. Change both together to keep the icons
        // consistent.
        activity.edt_conditions.setVisibility(View.VISIBLE);
        activity.btn_show_conditions.setImageResource(R.drawable.right);
        activity.btn_hide_conditions.setImageResource(R.drawable.close);
    }
}
