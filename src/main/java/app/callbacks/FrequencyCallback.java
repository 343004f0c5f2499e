package app.callbacks;

import com.example.aiims_rx_creation.activity.DashboardActivity;

import app.data.ApiUrls;
import app.data.VisitAnimation;
import app.model.FrequencyItem;
import app.network1.ErrorCallback;
import app.network1.ErrorListener;
import app.network1.RequestError;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FrequencyCallback implements ErrorListener, ErrorCallback {
    public final DashboardActivity activity;

    public FrequencyCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // app.network1.ErrorListener
    public final void onError(RequestError requestError) {
    }

    @Override // app.network1.ErrorCallback
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        DashboardActivity dashboardActivity = this.activity;
        try {
            JSONArray jSONArray = new JSONArray(str);
            List list = (List) VisitAnimation.getInstance().skewAngleKeyframe;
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
            if (ApiUrls.FETCH_APPOINTMENTS.equals(Boolean.TRUE)) {
                int i = DashboardActivity.NO_ITEM;
                dashboardActivity.fetchAppointments();
            } else {
                int i3 = DashboardActivity.NO_ITEM;
                dashboardActivity.setLoading(false);
            }
        } catch (JSONException unused) {
            int i4 = DashboardActivity.NO_ITEM;
            dashboardActivity.showFetchError("fetchFrequency");
        }
    }
}
