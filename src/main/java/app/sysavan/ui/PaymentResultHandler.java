/*
 * Receives the result of the payment activity and, on success, submits the visit through the
 * activity using the bank reference returned in the result. It also serves as a Volley error
 * callback that swaps the loading view for content, restores the submit button and reports the
 * error.
 */
package app.sysavan.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

import java.util.UUID;

import app.util.ErrorHandler;
import app.response.AppConstants;
import app.util.ActivityResult;
import app.util.ActivityResultListener;

public final class PaymentResultHandler implements ActivityResultListener, Response.ErrorListener {
  public final sysaVanDeptUnitList activity;

  public PaymentResultHandler(sysaVanDeptUnitList activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object value) {
    ActivityResult result = (ActivityResult)value;
    // -1 is Activity.RESULT_OK. Any other result code, such as a cancel, leads to no submission.
    if (result.resultCode == -1) {
      // getStringExtra returns null when the extra is absent, and that null is passed on
      // unchanged.
      String s = result.data.getStringExtra("bankrefno");
      // A new random UUID is generated for each successful result and used as that submission's
      // request id.
      UUID uuid = UUID.randomUUID();
      String requestId = uuid.toString();
      Integer appId = AppConstants.appCode;
      activity.submitVisit(activity.patient.crNo,
          activity.selectedUnit.deptCode,
          activity.selectedUnit.unitCode,
          activity.visitReason, activity.selectedUnit.tariffId,
          activity.selectedUnit.charges, requestId, s, activity.paymentMode, activity.selectedUnit.unitName);
    }
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    activity.loadingView.setVisibility(View.GONE);
    activity.contentView.setVisibility(View.VISIBLE);
    if (this.activity != null) {
      activity.progressBar.setVisibility(View.GONE);
      activity.submitButton.setVisibility(View.VISIBLE);
      ErrorHandler.handleError(this.activity, error);
    }
  }

}
