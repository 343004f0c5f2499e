/*
 * Builds the form parameters for a request sent to a given URL for a sysaVanRequestList, with
 * replies going to the listeners it is given. The mode set at construction picks one of two
 * parameter sets. Both sets read the CR number from the list's session and the hospital code from
 * AppConstants at the moment getParams runs.
 */
package app.sysavan.ui;

import app.network2.StringRequest;
import app.response.AppConstants;
import com.android.volley.Response;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;

import java.util.HashMap;
import java.util.Map;


public final class SysaVanParamsRequest extends StringRequest {

    public final int mode;
    public final sysaVanRequestList list;

    public SysaVanParamsRequest(sysaVanRequestList paramList,String s_url,Response.Listener success_res,Response.ErrorListener fail_res,int paramMode) {
        // The value 1 matches Volley's Request.Method.POST constant.
        super(1, s_url, success_res, fail_res);
        mode = paramMode;
        list = paramList;
    }

    @Override
    public final Map getParams() {
        // mode 0 lists the e-visits; any other mode submits the pending e-visit
        switch (mode) {
            case 0: {
                Map<String, String> params = new HashMap<>();
                params.put("patCRNo", list.session.getCrNo());
                params.put("hospCode", String.valueOf(AppConstants.HOSCODE));
                params.put("visit_date", "");
                return params;
            }

            default: {
                Map<String, String> params = new HashMap<>();
                params.put("hospCode", String.valueOf(AppConstants.HOSCODE));
                params.put("patCRNo", list.session.getCrNo());
                // These pending values are read when the parameters are built, not when the
                // request is created, so they must be set on the list before the request queue
                // calls getParams.
                params.put("dept_code", list.pendingHospCode);
                params.put("unit_code", list.pendingMobileNo);
                params.put("tariff_id", list.pendingTariffId);
                params.put("amount_collected", list.pendingAmount);
                params.put("visit_reason", list.pendingName);
                params.put("is_paid", list.pendingVisitReason);
                params.put("unique_sysavan_no", list.pendingCrNo);
                params.put("payment_ref_no", list.pendingPaymentRef);

                params.toString();
                return params;
            }
        }
    }
}
