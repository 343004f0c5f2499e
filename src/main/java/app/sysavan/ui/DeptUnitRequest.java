/*
 * Wraps a request to a URL chosen by the caller, using the response and error listeners the caller
 * supplies. The parameter map is built only when getParams is called, so it reflects the
 * activity's patient at that moment rather than at construction.
 */
package app.sysavan.ui;

import app.network2.StringRequest;
import com.android.volley.Response;
import app.response.AppConstants;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose parameters carry the patient's CR number and the configured hospital code.
 */
public final class DeptUnitRequest extends StringRequest {
    public final int type;
    public final sysaVanDeptUnitList activity;

    /**
     * type picks a branch in getParams, but all three branches put in the same two keys, so every
     * type value yields an equal map.
     */
    public DeptUnitRequest(sysaVanDeptUnitList activity, String url, Response.Listener listener, Response.ErrorListener errorListener, int type) {
        super(1, url, listener, errorListener);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        int type = this.type;
        sysaVanDeptUnitList activity = this.activity;
        // Each branch builds a new map, so one call's result never changes another's.
        // activity.patient must be non-null by the time parameters are requested, because every
        // branch reads patient.crNo.
        switch (type) {
            case 0:
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("patCRNo", activity.patient.crNo);
                Integer appCode = AppConstants.appCode;
                hashMap.put("hospCode", String.valueOf(AppConstants.HOSCODE));
                return hashMap;
            case 1:
                HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("patCRNo", activity.patient.crNo);
                Integer appCode2 = AppConstants.appCode;
                hashMap2.put("hospCode", String.valueOf(AppConstants.HOSCODE));
                return hashMap2;
            default:
                HashMap<String, String> hashMap3 = new HashMap<>();
                hashMap3.put("patCRNo", activity.patient.crNo);
                Integer appCode3 = AppConstants.appCode;
                hashMap3.put("hospCode", String.valueOf(AppConstants.HOSCODE));
                return hashMap3;
        }
    }
}
