/*
 * Click listener that closes the PrescriptionPreviewActivity given at construction by calling its
 * finish() on every click of the attached view.
 */
package app.ui.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PrescriptionPreviewActivity activity;

    public BackClickListener(PrescriptionPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
