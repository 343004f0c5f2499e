/*
 * Click listener that calls reload() on the PrescriptionPreviewActivity passed at construction
 * each time the attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;

public final class ReloadClickListener implements View.OnClickListener {
    public final PrescriptionPreviewActivity activity;

    public ReloadClickListener(PrescriptionPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reload();
    }
}
