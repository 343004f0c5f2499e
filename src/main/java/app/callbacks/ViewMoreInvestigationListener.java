/*
 * Opens ViewMoreInvestigationActivity for one patient and passes the CR number captured when the
 * listener was built as the "CRNumber" extra.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.example.aiims_rx_creation.activity.PatientDetailsActivity;
import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity;

public final class ViewMoreInvestigationListener implements View.OnClickListener {
    public final PatientDetailsActivity activity;
    public final String crNumber;


    public ViewMoreInvestigationListener(PatientDetailsActivity patientDetailsActivity, String crNumber) {
        this.activity = patientDetailsActivity;
        this.crNumber = crNumber;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ViewMoreInvestigationActivity.class);
        // The opened activity can find the number only under exactly "CRNumber"; a null crNumber
        // is passed on as a null extra.
        intent.putExtra("CRNumber",this.crNumber);
        this.activity.startActivity(intent);
    }
}
