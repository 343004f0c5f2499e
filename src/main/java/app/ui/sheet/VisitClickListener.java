/*
 * Starts a visit save from the visit reason bottom sheet. It reads the department data held on the
 * sheet and the typed reason, shows the sheet's progress and blocks touches on the sheet's dialog.
 * It then hands a VisitRequest to ResponseHandler, with VisitSavedListener for success and
 * VisitErrorListener variant 0 for failure.
 */
package app.ui.sheet;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.data.ApiUrls;
import app.data.ResponseHandler;
import app.sysavan.ui.VisitRequest;

import java.util.UUID;

/**
 * Handles the two actions on the visit reason sheet. switching_field 0 saves a visit, and any
 * other value closes the sheet.
 */
public final class VisitClickListener implements View.OnClickListener {
    public final int switching_field;
    public final VisitReasonBottomSheet sheet;

    public VisitClickListener(VisitReasonBottomSheet sheet, int i) {
        this.switching_field = i;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        VisitReasonBottomSheet sheet = this.sheet;
        switch (i) {
            case 0:
                // A null deptCode means the sheet has no department to save a visit for, so only a
                // toast is shown.
                if (sheet.deptCode != null) {
                    // Each click draws a new random UUID as the unique visit number.
                    String uuid = UUID.randomUUID().toString();
                    String input_data = String.valueOf(((EditText) sheet.binding.visitReasonInput).getText());
                    sheet.progressCard.setVisibility(View.VISIBLE);
                    // Block touches while the request is running
                    sheet.requireDialog().getWindow().setFlags(16, 16);
                    String patCr = sheet.loadingDialog.getCrNo();
                    String deptCd = sheet.deptCode;
                    String unitCd = sheet.unitCode;
                    String hosCd = sheet.loadingDialog.getHospCode();
                    String reason = input_data;
                    // An empty reason becomes one space, the same rule the department visit screen
                    // applies.
                    if (input_data.length() <= 0) reason = " ";
                    // VisitSavedListener gets 0, 0 and the sheet's last visit date; the final
                    // VisitRequest argument is 1 here and 2 from the department visit screen, and
                    // error variant 0 skips reporting once the sheet is gone.
                    VisitRequest visitRequest = new VisitRequest(sheet, ApiUrls.SAVE_VISIT_URL, new VisitSavedListener(sheet, "0", "0", sheet.lastVisitDate),
                            new VisitErrorListener(sheet, 0), patCr, deptCd, unitCd, hosCd,
                            reason, "0", sheet.tariffId, sheet.charges, uuid, "0", 1);
                    // ResponseHandler is obtained with the sheet's hostContext rather than the
                    // sheet itself.
                    ResponseHandler.getInstance(sheet.hostContext).setNetworkConfig(visitRequest);
                } else {
                    Toast.makeText(sheet.hostContext, "No Visit found", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                int flags = VisitReasonBottomSheet.NO_FLAGS;
                // Closing the sheet is the whole action for every value other than 0.
                sheet.dismiss();
                return;
        }
    }
}
