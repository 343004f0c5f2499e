/*
 * Reports a failed visit request on the visit reason sheet.
 */
package app.ui.sheet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.ErrorHandler;


/**
 * Both branches hide the sheet's progress and pass the error to ErrorHandler.showError with
 * sheet.requireContext(); case 0 does so only while the sheet is still added.
 */
public final class VisitErrorListener implements Response.ErrorListener {
    public final int switching_field;
    public final VisitReasonBottomSheet sheet;

    public VisitErrorListener(VisitReasonBottomSheet sheet, int i) {
        this.switching_field = i;
        this.sheet = sheet;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i = this.switching_field;
        VisitReasonBottomSheet sheet = this.sheet;
        switch (i) {
            case 0:
                int errorFlags = VisitReasonBottomSheet.NO_FLAGS;
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so variant 0 returns first if the sheet was removed, for example by being
                // dismissed while the request ran.
                if (!sheet.isAdded()) {
                    return;
                }
                sheet.hideProgress();
                requestError.getMessage();
                ErrorHandler.showError(sheet.requireContext(), requestError);
                return;
            default:
                int flags = VisitReasonBottomSheet.NO_FLAGS;
                // This branch has no attachment check, so it expects the sheet to still be
                // attached when the error arrives.
                sheet.hideProgress();
                requestError.getMessage();
                ErrorHandler.showError(sheet.requireContext(), requestError);
                return;
        }
    }
}
