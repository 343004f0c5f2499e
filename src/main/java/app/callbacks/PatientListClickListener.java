/*
 * Handles one click with behaviour chosen by mode. Mode 0 opens DashboardActivity with
 * fetchAllData set to false and finishes the patient list. Any other mode moves input focus to the
 * activity's searchView.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.activity.PatientListActivity;

public final class PatientListClickListener implements View.OnClickListener {
    public final int mode;
    public final PatientListActivity activity;

    public PatientListClickListener(PatientListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int filter = PatientListActivity.NO_FILTER;
        switch (this.mode) {
            case 0:
                PatientListActivity patientListActivity = this.activity;
                patientListActivity.startActivity(new Intent(patientListActivity, DashboardActivity.class).putExtra("fetchAllData", false));
                // Finishing after the start removes the list from the back stack, so Back does not
                // return to it.
                patientListActivity.finish();
                return;
            default:
                // In touch mode, requestFocus fails on a view that is not focusable in touch mode,
                // so both flags are set before the request.
                this.activity.searchView.setFocusableInTouchMode(true);
                this.activity.searchView.setFocusable(true);
                this.activity.searchView.requestFocus();
                return;
        }
    }
}
