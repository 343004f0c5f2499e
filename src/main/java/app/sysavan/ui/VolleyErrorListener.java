/*
 * Reports a failed network request for the department-unit activity through ErrorHandler. Before
 * reporting, it undoes whatever loading state the calling step set, as chosen by the action
 * number.
 */
package app.sysavan.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

import app.util.ErrorHandler;

import java.util.Objects;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final int action;
    public final sysaVanDeptUnitList activity;

    public VolleyErrorListener(sysaVanDeptUnitList activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int action = this.action;
        sysaVanDeptUnitList activity = this.activity;
        switch (action) {
            // 0 only logs and reports, leaving any progress indicator as it was.
            case 0: {
                int code = sysaVanDeptUnitList.requestCode;
                activity.getClass();
                volleyError.printStackTrace();
                ErrorHandler.handle(activity, volleyError);
                return;
            }
            case 1:
                activity.progressBar.setVisibility(8);
                Objects.toString(volleyError);
                ErrorHandler.handle(activity, volleyError);
                return;
            // 2 pairs with VisitReasonClick's request. It hides the progress bar and shows the
            // submit button again so the user can retry.
            case 2:
                activity.progressBar.setVisibility(8);
                activity.submitButton.setVisibility(0);
                volleyError.printStackTrace();
                ErrorHandler.handle(activity, volleyError);
                return;
            // Any other action prints the stack trace, hides the progress bar and reports.
            default: {
                int code = sysaVanDeptUnitList.requestCode;
                activity.getClass();
                volleyError.printStackTrace();
                activity.progressBar.setVisibility(8);
                ErrorHandler.handle(activity, volleyError);
                return;
            }
        }
    }
}
