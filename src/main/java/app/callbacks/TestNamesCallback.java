package app.callbacks;

import android.widget.Toast;

import com.example.aiims_rx_creation.activity.DashboardActivity;

import app.data.VisitAnimation;
import app.network1.ErrorCallback;
import app.network1.ErrorListener;
import app.network1.RequestError;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class TestNamesCallback implements ErrorCallback, ErrorListener {
    public final DashboardActivity activity;

    public TestNamesCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // app.network1.ErrorListener
    public final void onError(RequestError requestError) {
        int i = DashboardActivity.NO_ITEM;
        this.activity.showFetchError("fetchFrequency");
    }

    @Override // app.network1.ErrorCallback
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        DashboardActivity dashboardActivity = this.activity;
        try {
            JSONArray jSONArray = new JSONArray(str);
            List list = (List) VisitAnimation.getInstance().alphaKeyframe;
            list.clear();
            for (int i = 0; i < jSONArray.length(); i++) {
                list.add(jSONArray.getJSONObject(i));
            }
            int i2 = DashboardActivity.NO_ITEM;
            dashboardActivity.fetchPrescriptions();
            list.toString();
        } catch (JSONException e) {
            int i3 = DashboardActivity.NO_ITEM;
            dashboardActivity.showFetchError("fetchTestNames");
            Toast.makeText(dashboardActivity, "Error parsing JSON", Toast.LENGTH_SHORT).show();
        }
    }
}
