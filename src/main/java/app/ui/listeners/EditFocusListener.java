/*
 * Click listener that makes the text cursor visible in the activity's editText, but only when the
 * clicked view has that editText's id.
 */
package app.ui.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;

public final class EditFocusListener implements View.OnClickListener {
    public final PrescriptionPreviewActivity activity;

    public EditFocusListener(PrescriptionPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == activity.editText.getId()) {
            activity.editText.setCursorVisible(true);
        }
    }
}
