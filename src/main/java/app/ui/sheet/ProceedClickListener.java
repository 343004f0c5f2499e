/*
 * Moves from a dialog over the visit reason sheet to the patient vitals screen. The click closes
 * the dialog, finishes the sheet's host activity and starts patient_vitals. The new screen
 * receives the patient details, the sheet's department and unit, the episode code, visit number
 * and last visit date given to this listener, and the seat id from the sheet's loadingDialog.
 */
package app.ui.sheet;

import android.content.Intent;
import android.view.View;

import app.model.PatientDetails;
import androidx.appcompat.app.AlertDialog;

import com.example.aiims_rx_creation.Nurse.patient_vitals;

public final class ProceedClickListener implements View.OnClickListener {
    public final PatientDetails patientDetails;
    public final VisitReasonBottomSheet sheet;
    public final AlertDialog dialog;
    public final String visitNo;
    public final String lastVisitDate;
    public final String episodeCode;

    public ProceedClickListener(VisitReasonBottomSheet sheet, AlertDialog dialog, PatientDetails patientDetails, String episodeCode, String visitNo, String lastVisitDate) {
        this.sheet = sheet;
        this.dialog = dialog;
        this.patientDetails = patientDetails;
        this.episodeCode = episodeCode;
        this.visitNo = visitNo;
        this.lastVisitDate = lastVisitDate;
    }

    @Override
    public final void onClick(View view) {
        int flags = VisitReasonBottomSheet.NO_FLAGS;
        VisitReasonBottomSheet sheet = this.sheet;
        sheet.getClass();
        this.dialog.dismiss();
        // The host is finished before startActivity but can still start the next screen; because
        // it is finished, Back from the vitals screen does not return to it.
        sheet.hostActivity.finish();
        Intent intent = new Intent(sheet.hostContext, patient_vitals.class);
        intent.putExtra("patientDetails", this.patientDetails);
        // The key is epicodeCode, and VitalsClickListener reads the same key, so the two must
        // change together.
        intent.putExtra("epicodeCode", this.episodeCode);
        intent.putExtra("deptCode", sheet.deptCode);
        intent.putExtra("unitCode", sheet.unitCode);
        intent.putExtra("visitNo", this.visitNo);
        intent.putExtra("deptName", sheet.deptName);
        intent.putExtra("unitName", sheet.unitName);
        intent.putExtra("lastVisitDate", this.lastVisitDate);
        // patVisitType is always sent empty from this path.
        intent.putExtra("patVisitType", "");
        intent.putExtra("seatId", sheet.loadingDialog.getSeatId());
        // prevVisitNo is the sheet's own visitNo, while visitNo above is the one given to this
        // listener.
        intent.putExtra("prevVisitNo", sheet.visitNo);
        sheet.hostActivity.startActivity(intent);
    }
}
