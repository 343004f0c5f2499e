/*
 * Stores the test names reply, a bare JSON array, as raw JSONObject elements in
 * PrescriptionDraft.testNames and then calls fetchPrescriptions. JSONObject elements with
 * "testcode" are what ItemCodeMatcher types 0 and 1 compare against.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.example.aiims_rx_creation.activity.DashboardActivity;

import app.data.PrescriptionDraft;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class TestNamesCallback implements Response.Listener, Response.ErrorListener {
    public final DashboardActivity activity;

    public TestNamesCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
        int i = DashboardActivity.NO_ITEM;
        // Network failures use the "fetchFrequency" label, while parse failures use
        // "fetchTestNames".
        this.activity.showFetchError("fetchFrequency");
    }

    @Override // Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        DashboardActivity dashboardActivity = this.activity;
        try {
            JSONArray jSONArray = new JSONArray(str);
            List list = (List) PrescriptionDraft.getInstance().testNames;
            // The list is cleared first, so a bad element partway leaves a partial list and
            // fetchPrescriptions is never called.
            list.clear();
            for (int i = 0; i < jSONArray.length(); i++) {
                list.add(jSONArray.getJSONObject(i));
            }
            int i2 = DashboardActivity.NO_ITEM;
            // This is reached only after every element has been copied into the draft.
            dashboardActivity.fetchPrescriptions();
            list.toString();
        } catch (JSONException e) {
            int i3 = DashboardActivity.NO_ITEM;
            dashboardActivity.showFetchError("fetchTestNames");
            Toast.makeText(dashboardActivity, "Error parsing JSON", Toast.LENGTH_SHORT).show();
        }
    }
}
