/*
 * Click listener that calls nextTab() on the DeskActivity passed at construction each time the
 * attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

public final class DeskActionListener implements View.OnClickListener {
    public final DeskActivity activity;

    public DeskActionListener(DeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nextTab();
    }
}
