/*
 * Opens ViewMoreRxActivity for one patient and passes the CR number fixed at construction under
 * the "CRNumber" extra.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.example.aiims_rx_creation.activity.PatientDetailsActivity;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;

public final class ViewMoreRxListener implements View.OnClickListener {
    public final PatientDetailsActivity activity;
    /**
     * Fixed when the listener is built, so every click sends the same number.
     */
    public final String crNumber;


    public ViewMoreRxListener(PatientDetailsActivity patientDetailsActivity, String crNumber) {
        this.activity = patientDetailsActivity;
        this.crNumber = crNumber;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ViewMoreRxActivity.class);
        intent.putExtra("CRNumber",this.crNumber);
        this.activity.startActivity(intent);
    }
}
