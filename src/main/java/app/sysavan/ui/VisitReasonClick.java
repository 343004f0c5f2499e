/*
 * Handles the submit tap on the visit-reason entry. It stores the typed reason on the activity and
 * rejects empty input with an error and a toast. It then either submits the visit request at once
 * or sends a request built from the CR number, whose reply goes to PatientLookupCallback together
 * with the request details. The action number given at construction fixes the path, and both paths
 * need the activity's patient and selectedUnit to be set.
 */
package app.sysavan.ui;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.registration.PatientLookupCallback;
import app.response.AppConstants;
import app.response.ResponseHandler;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.horcrux.svg.h1_2;

import java.util.UUID;

public final class VisitReasonClick implements View.OnClickListener {
    public final int action;
    public final sysaVanDeptUnitList activity;
    public final EditText reasonInput;

    public VisitReasonClick(sysaVanDeptUnitList activity, EditText editText, int action) {
        this.action = action;
        this.activity = activity;
        this.reasonInput = editText;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EditText editText = this.reasonInput;
        sysaVanDeptUnitList activity = this.activity;
        switch (action) {
            case 0:
                int code = sysaVanDeptUnitList.requestCode;
                activity.getClass();
                // The reason is stored before validation, so even a rejected empty entry replaces
                // any earlier reason.
                String reason = activity.visitReason = editText.getText().toString();
                Integer appCode = AppConstants.appCode;
                // TextUtils.isEmpty treats null and zero-length text as empty, but spaces count as
                // content, so a reason of "   " is accepted.
                if (TextUtils.isEmpty(reason)) {
                    editText.setError("Please Enter Visit Reason");
                    Toast.makeText(activity, "Please Enter Visit Reason", 1).show();
                    return;
                }
                String storedReason = activity.visitReason;
                if (storedReason == null || storedReason.equalsIgnoreCase("")) {
                    return;
                }
                // A new random UUID is made on each tap, so repeated taps pass different values.
                String uuid = UUID.randomUUID().toString();
                // requestMode is set before submitVisitRequest runs, so anything that reads it
                // during the call sees "0" for this path. The other path sets "1".
                activity.requestMode = "0";
                String crNo = activity.patient.crNo;
                RequestParams requestParams = activity.selectedUnit;
                activity.submitVisitRequest(crNo, requestParams.deptCode, requestParams.unitCode, activity.visitReason, requestParams.charges, requestParams.tariffId, uuid, "0", "0", requestParams.visitDate);
                return;
            // This path validates the same way, then builds an extras string and hands it to the
            // reply handler instead of submitting now.
            default:
                int code2 = sysaVanDeptUnitList.requestCode;
                activity.getClass();
                String reason2 = activity.visitReason = editText.getText().toString();
                Integer appCode2 = AppConstants.appCode;
                if (TextUtils.isEmpty(reason2)) {
                    editText.setError("Please Enter Visit Reason");
                    Toast.makeText(activity, "Please Enter Visit Reason", 1).show();
                    return;
                }
                String storedReason2 = activity.visitReason;
                if (storedReason2 == null || storedReason2.equalsIgnoreCase("")) {
                    return;
                }
                String uuid2 = UUID.randomUUID().toString();
                // Extras are joined with "@": dept code, unit code, amount, request id, reason
                StringBuilder extrasBuilder = new StringBuilder();
                extrasBuilder.append(activity.selectedUnit.deptCode);
                extrasBuilder.append("@");
                extrasBuilder.append(activity.selectedUnit.unitCode);
                extrasBuilder.append("@");
                h1_2.t(extrasBuilder, activity.selectedUnit.charges, "@", uuid2, "@");
                // A reason that itself contains "@" adds further separators. For example, reason
                // "a@b" ends the string with "@a@b", so reading parts by position is reliable only
                // for reasons without it.
                String extras = extrasBuilder.append(activity.visitReason).toString();
                System.out.println("Request-extras--------->".concat(extras));
                activity.requestMode = "1";
                String crNo2 = activity.patient.crNo;
                RequestParams requestParams2 = activity.selectedUnit;
                // The progress bar is shown and the submit button hidden while the request runs.
                // VolleyErrorListener action 2 restores both if it fails.
                activity.progressBar.setVisibility(0);
                activity.submitButton.setVisibility(4);
                // The lookup URL is the configured base, the CR number and the configured hospcode
                // parameter.
                Request stringRequest = new StringRequest(0, h1_2.l(new StringBuilder(), AppConstants.GALBERA_URL, crNo2, "&hospcode=" + AppConstants.HOSCODE), new PatientLookupCallback(activity, crNo2, requestParams2.tariffId, requestParams2.charges, extras, "1", requestParams2.unitName, 2), new VolleyErrorListener(activity, 2));
                stringRequest.setRetryPolicy(new RetryPolicy(500000));
                ResponseHandler.getInstance(activity).addToRequestQueue(stringRequest);
                return;
        }
    }
}
