/*
 * Parses the frequency reply into the shared PrescriptionDraft list. It then either fetches
 * appointments or ends loading, depending on ApiUrls.FETCH_APPOINTMENTS.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.activity.DashboardActivity;

import app.data.ApiUrls;
import app.data.PrescriptionDraft;
import app.model.FrequencyItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FrequencyCallback implements Response.ErrorListener, Response.Listener {
    public final DashboardActivity activity;

    public FrequencyCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
        // Errors come only from the dose list request, whose error listener this is.
        this.activity.showFetchError("fetchDoseNames");
    }

    @Override // Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        DashboardActivity dashboardActivity = this.activity;
        try {
            // Unlike the dosage reply, this body must be a bare JSON array with no success flag; a
            // JSON object throws JSONException.
            JSONArray jSONArray = new JSONArray(str);
            List list = (List) PrescriptionDraft.getInstance().frequencies;
            // The list is cleared first, so a bad item midway leaves a partial list and neither
            // next step runs.
            list.clear();
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                String string = jSONObject.getString("freq_id");
                String string2 = jSONObject.getString("freq_name");
                FrequencyItem frequencyItem = new FrequencyItem();
                frequencyItem.id = string;
                frequencyItem.name = string2;
                list.add(frequencyItem);
            }
            // Appointments are fetched only when the flag equals Boolean.TRUE; otherwise this is
            // the last step and the loading state is cleared.
            if (ApiUrls.FETCH_APPOINTMENTS.equals(Boolean.TRUE)) {
                int i = DashboardActivity.NO_ITEM;
                dashboardActivity.fetchAppointments();
            } else {
                int i3 = DashboardActivity.NO_ITEM;
                dashboardActivity.setLoading(false);
            }
        } catch (JSONException unused) {
            int i4 = DashboardActivity.NO_ITEM;
            // A parse failure here also leaves the loading state unchanged.
            dashboardActivity.showFetchError("fetchFrequency");
        }
    }
}
