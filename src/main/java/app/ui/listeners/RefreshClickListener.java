/*
 * Click listener that calls startSpeechInput() on the DeskActivity passed at construction each
 * time the attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

public final class RefreshClickListener implements View.OnClickListener {
    public final DeskActivity activity;

    public RefreshClickListener(DeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startSpeechInput();
    }
}
