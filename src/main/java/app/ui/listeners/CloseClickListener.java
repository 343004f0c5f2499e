package app.ui.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final PrescriptionPreviewActivity activity;

    public CloseClickListener(PrescriptionPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only closes the preview and returns to the previous screen; nothing is saved here.
        activity.finish();
    }
}
