/*
 * A StringRequest built with method code 1 whose form parameters are chosen by requestType. Types
 * 1, 2 and the default read the hospital code and other values from the activity's session; type 3
 * sends the stored username, password and salt preferences.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.horcrux.svg.h1_2;
import app.network2.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class DashboardRequest extends StringRequest {
    public final int requestType;
    public final DashboardActivity activity;

    /**
     * Despite its name, errorCallback is the success listener handed to super; errorListener
     * receives the failures.
     */
    public DashboardRequest(DashboardActivity dashboardActivity, String str, Response.Listener errorCallback, Response.ErrorListener errorListener, int i) {
        super(1, str, errorCallback, errorListener);
        this.requestType = i;
        this.activity = dashboardActivity;
    }

    @Override // Request
    public final Map getParams() {
        // Session values are read each time getParams runs, not captured in the constructor.
        DashboardActivity dashboardActivity = this.activity;
        switch (this.requestType) {
            case 0:
                // Type 0 sends empty seat and hospital codes.
                return h1_2.r("user_seat_id", "", "hospital_code", "");
            case 1:
                // Type 1 is the dosage request queued by DashboardCallback.
                HashMap ofPairs = h1_2.r("user_seat_id", "0", "department_code", "0");
                ofPairs.put("hospital_code", dashboardActivity.session.getHospitalCode());
                ofPairs.put("unit_code", "0");
                return ofPairs;
            case 2:
                HashMap ofPair = h1_2.q("user_seat_id", "0");
                ofPair.put("hospital_code", dashboardActivity.session.getHospitalCode());
                return ofPair;
            case 3:
                HashMap hashMap = new HashMap();
                hashMap.put("user", dashboardActivity.session.prefs.getString("username", ""));
                hashMap.put("pass", dashboardActivity.session.prefs.getString("password", ""));
                hashMap.put("salt", dashboardActivity.session.prefs.getString("salt", ""));
                hashMap.toString();
                return hashMap;
            // Every type above 3 reaches here.
            default:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("user_seat_id", dashboardActivity.session.getUserSeatId());
                hashMap2.put("hospital_code", dashboardActivity.session.getHospitalCode());
                // Department and unit codes are joined with "#", so deptCode "12" and unitcode "3"
                // give "12#3".
                hashMap2.put("department_code", dashboardActivity.session.prefs.getString("deptCode", "") + "#" + dashboardActivity.session.prefs.getString("unitcode", ""));
                hashMap2.put("unit_code", "");
                hashMap2.put("drug_key", "");
                hashMap2.toString();
                return hashMap2;
        }
    }
}
