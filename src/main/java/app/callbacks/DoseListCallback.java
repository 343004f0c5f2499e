/*
 * Handles the dosage reply. When "success" is exactly "1", it replaces the shared dose list with
 * DoseItem entries and moves the dashboard on to fetchReferrals; otherwise it reports a
 * fetchDoseNames failure. It is the success listener of the type 1 DashboardRequest, so it runs
 * after the frequent lists are loaded.
 */
package app.callbacks;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.model.DoseItem;
import app.data.PrescriptionDraft;

import com.example.aiims_rx_creation.activity.DashboardActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DoseListCallback implements Response.Listener, Response.ErrorListener {
    public final DashboardActivity activity;

    public DoseListCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
        int i = DashboardActivity.NO_ITEM;
        DashboardActivity dashboardActivity = this.activity;
        // Network failures are reported under "fetchDrugNames", while bad or unsuccessful replies
        // use "fetchDoseNames".
        dashboardActivity.showFetchError("fetchDrugNames");
        NetworkResponse networkResponse = requestError.networkResponse;
        // Volley leaves networkResponse null when no HTTP response arrived, so the guard avoids a
        // NullPointerException.
        if (networkResponse != null) {
            int i2 = networkResponse.statusCode;
            new String((byte[]) networkResponse.data);
        }
    }

    @Override // Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        DashboardActivity dashboardActivity = this.activity;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A success value such as "true" falls to the else branch, and a missing key throws
            // into the catch.
            if (jSONObject.getString("success").equals("1")) {
                JSONArray jSONArray = jSONObject.getJSONArray("dosage");
                List list = (List) PrescriptionDraft.getInstance().doses;
                // The list is cleared before the loop, so a failure partway leaves only the doses
                // parsed so far and skips fetchReferrals.
                list.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    String string = jSONObject2.getString("doseId");
                    String string2 = jSONObject2.getString("doseName");
                    DoseItem doseItem = new DoseItem();
                    doseItem.id = string;
                    doseItem.name = string2;
                    list.add(doseItem);
                }
                int i2 = DashboardActivity.NO_ITEM;
                // This is reached only after the whole array has been copied.
                dashboardActivity.fetchReferrals();
            } else {
                int i3 = DashboardActivity.NO_ITEM;
                dashboardActivity.showFetchError("fetchDoseNames");
            }
        } catch (Exception unused) {
            int i4 = DashboardActivity.NO_ITEM;
            dashboardActivity.showFetchError("fetchDoseNames");
        }
    }
}
