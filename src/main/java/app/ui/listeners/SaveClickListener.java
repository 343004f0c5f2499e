/*
 * Click listener that calls save() on the PrescriptionPreviewActivity passed at construction each
 * time the attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final PrescriptionPreviewActivity activity;

    public SaveClickListener(PrescriptionPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save();
    }
}
