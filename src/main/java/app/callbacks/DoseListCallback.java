package app.callbacks;

import app.model.DoseItem;
import app.data.VisitAnimation;
import app.network1.ErrorCallback;
import app.network1.ErrorListener;
import app.network1.NetworkResponse;
import app.network1.RequestError;

import com.example.aiims_rx_creation.activity.DashboardActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DoseListCallback implements ErrorCallback, ErrorListener {
    public final DashboardActivity activity;

    public DoseListCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // app.network1.ErrorListener
    public final void onError(RequestError requestError) {
        int i = DashboardActivity.NO_ITEM;
        DashboardActivity dashboardActivity = this.activity;
        dashboardActivity.showFetchError("fetchDrugNames");
        NetworkResponse networkResponse = requestError.response;
        if (networkResponse != null) {
            int i2 = networkResponse.statusCode;
            new String((byte[]) networkResponse.data);
        }
    }

    @Override // app.network1.ErrorCallback
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        DashboardActivity dashboardActivity = this.activity;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("success").equals("1")) {
                JSONArray jSONArray = jSONObject.getJSONArray("dosage");
                List list = (List) VisitAnimation.getInstance().skewKeyframe;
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
                dashboardActivity.getReferrals();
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
