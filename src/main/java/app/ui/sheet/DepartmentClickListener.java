/*
 * Handles the two buttons of the new department visit screen, chosen by the int given at
 * construction. Value 0 returns to the demographic screen with the same patient details and closes
 * this one. Any other value checks the chosen department and, if a visit is allowed there, builds
 * a save-visit request from the department, the session and the typed reason. It then shows
 * progress, blocks touches and hands the request to ResponseHandler.
 */
package app.ui.sheet;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.Nurse.patientDemographic;

import app.data.ApiUrls;
import app.data.ResponseHandler;
import app.sysavan.ui.VisitRequest;
import app.sysavan.ui.AppCallbacks;

import java.util.UUID;

public final class DepartmentClickListener implements View.OnClickListener {
    public final int switching_field;
    public final newDepartmentVisit activity;

    public DepartmentClickListener(newDepartmentVisit activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        final newDepartmentVisit visit = this.activity;
        switch (i) {
            case 0:
                int flags = newDepartmentVisit.NO_FLAGS;
                visit.getClass();
                Intent intent = new Intent(visit, patientDemographic.class);
                intent.putExtra("patientDetails", visit.patientDetails);
                visit.startActivity(intent);
                visit.finish();
                return;
            default:
                // A null selectedDepartment means no department has been chosen, so the click only
                // shows a toast and sends nothing.
                if (visit.selectedDepartment != null) {
                    // visitAllowed holds the IS_VISIT_ALLOWED text of the department list reply;
                    // exactly 0 stops here and shows the server's reason in an alert, while any
                    // other value, including the default Unknown, lets the save go ahead.
                    if (visit.selectedDepartment.visitAllowed.equalsIgnoreCase("0")) {
                        visit.showAlert(visit.selectedDepartment.reasonNotAllowed, "sysaVan Unavailable");
                        return;
                    }
                    // Each click draws a new random UUID as the unique visit number, so two clicks
                    // send two different identifiers.
                    final String VisitSaveID = UUID.randomUUID().toString();
                    String VisitReason = String.valueOf(visit.binding.visitReasonInput.getText());
                    String patCR = visit.session.getCrNo();
                    String deptCd = visit.selectedDepartment.deptCode;
                    String unitCd = visit.selectedDepartment.unitCode;
                    String HosCd = visit.session.getHospCode();
                    // An empty reason is replaced by a single space, so visit_reason is never sent
                    // empty; an untouched input sends one space.
                    if (VisitReason.length() <= 0) {
                        VisitReason = " ";
                    }
                    String tariffID = visit.selectedDepartment.tariffId;
                    String patCharge = visit.selectedDepartment.charges;
                    // The error path through DepartmentResponseListener calls hideProgress to undo
                    // this once the request fails.
                    visit.progressView.setVisibility(View.VISIBLE);
                    // Block touches while the request is running
                    visit.getWindow().setFlags(16, 16);
                    // AppCallbacks kind 10 reads the save reply of this screen. A failed save goes
                    // to DepartmentResponseListener variant 2. It hides the
                    // progress view and reports the error.
                    VisitRequest visitRequest = new VisitRequest(visit, ApiUrls.SAVE_VISIT_URL,
                            new AppCallbacks(visit, 10),
                            new DepartmentResponseListener(visit, 2), patCR, deptCd,
                            unitCd, HosCd, VisitReason, "0", tariffID, patCharge, VisitSaveID, "0", 2);
                    // The request is only handed over here; its reply arrives later on the
                    // callbacks given to VisitRequest, and nothing after this line waits for it.
                    ResponseHandler.getInstance(visit).setNetworkConfig(visitRequest);
                } else {
                    Toast.makeText(visit, "Please Select Department First", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
