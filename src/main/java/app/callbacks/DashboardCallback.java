/*
 * Parses the dashboard's "Frequent_data" response into the shared PrescriptionDraft lists and then
 * queues the next request in the chain. For each entry, the diagnosis, chief complaint, lab and
 * drug arrays become model items that replace the draft's frequent lists. Once every entry has
 * parsed, a type 1 DashboardRequest to the dosage URL is queued, with DoseListCallback taking its
 * reply. A JSONException stops the chain and reports a fetchData failure on the activity instead.
 * On the error side, callbackType picks which failure is shown.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import app.data.PrescriptionDraft;
import app.handler.ResponseHandler;
import app.model.CodeItem;
import app.model.DiagnosisItem;
import app.model.DrugItem;
import app.model.ChiefComplaint;
import app.data.ApiUrls;

import com.example.aiims_rx_creation.activity.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardCallback implements Response.ErrorListener, Response.Listener {
    /**
     * Only onErrorResponse reads this value: 0 ends loading and shows a generic error, 2 reports a
     * fetchData failure, and any other value is reported as a failed FCM token save.
     */
    public final int callbackType;
    public final DashboardActivity activity;

    public DashboardCallback(DashboardActivity dashboardActivity, int i) {
        this.callbackType = i;
        this.activity = dashboardActivity;
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
         switch (this.callbackType) {
            // Only this branch calls setLoading(false); the other error branches leave the loading
            // state as it is.
            case 0:
                int i = DashboardActivity.NO_ITEM;
                DashboardActivity dashboardActivity = this.activity;
                dashboardActivity.setLoading(false);
                requestError.getMessage();
                app.util.ErrorHandler.showError(dashboardActivity, requestError);
                return;
            case 2:
                int i3 = DashboardActivity.NO_ITEM;
                DashboardActivity dashboardActivity3 = this.activity;
                requestError.getMessage();
                dashboardActivity3.showFetchError("fetchData");
                Toast.makeText(dashboardActivity3, "Failed to fetch data from API", Toast.LENGTH_SHORT).show();
                return;
            // Every type other than 0 and 2, for example 1, lands here.
            default:
                int i2 = DashboardActivity.NO_ITEM;
                DashboardActivity dashboardActivity2 = this.activity;
                requestError.getMessage();
                Toast.makeText(dashboardActivity2, "Failed to save FCM Token", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override // Response.Listener
    public final void onResponse(Object obj) {
        // The cast sits outside the try block, so only JSONException from parsing reaches the
        // catch below.
        String str = (String) obj;
        int i = DashboardActivity.NO_ITEM;
        DashboardActivity dashboardActivity = this.activity;
        dashboardActivity.getClass();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // The value is never checked, but getString throws JSONException when "success" is
            // missing, so the key must be present.
            jSONObject.getString("success");
            JSONArray jSONArray = jSONObject.getJSONArray("Frequent_data");
            jSONArray.length();
            PrescriptionDraft draft = PrescriptionDraft.getInstance();
            // Every entry clears and refills the same draft lists, so with three entries only the
            // third entry's items remain; an empty array leaves the lists untouched but still
            // queues the dosage request.
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                jSONObject2.toString();
                ResponseHandler responseHandler = new ResponseHandler(19);
                responseHandler.data = jSONObject2.getString("hospital_code");
                responseHandler.host = jSONObject2.getString("dept_code");
                JSONArray jSONArray2 = jSONObject2.getJSONArray("diagnosis_json");
                jSONArray2.length();
                // Items go into a fresh list and are swapped in only after the whole array parses,
                // so a bad item leaves the old diagnoses in place. Lists already replaced for this
                // entry stay replaced.
                ArrayList arrayList = new ArrayList();
                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                    JSONObject jSONObject3 = jSONArray2.getJSONObject(i3);
                    DiagnosisItem diagnosisItem = new DiagnosisItem();
                    diagnosisItem.code = jSONObject3.getString("code");
                    diagnosisItem.name = jSONObject3.getString("name");
                    arrayList.add(diagnosisItem);
                }
                ((List) draft.frequentDiagnoses).clear();
                ((List) draft.frequentDiagnoses).addAll(arrayList);
                // Complaints are read with the same code and name keys as diagnoses, under the
                // exact key "chief_complainr".
                JSONArray jSONArray3 = jSONObject2.getJSONArray("chief_complainr");
                jSONArray3.length();
                ArrayList arrayList2 = new ArrayList();
                for (int i4 = 0; i4 < jSONArray3.length(); i4++) {
                    JSONObject jSONObject4 = jSONArray3.getJSONObject(i4);
                    ChiefComplaint chiefComplaint = new ChiefComplaint();
                    chiefComplaint.code = jSONObject4.getString("code");
                    chiefComplaint.name = jSONObject4.getString("name");
                    arrayList2.add(chiefComplaint);
                }
                ((List) draft.frequentComplaints).clear();
                ((List) draft.frequentComplaints).addAll(arrayList2);
                // Lab tests are stored as plain CodeItem entries in frequentTests.
                JSONArray jSONArray4 = jSONObject2.getJSONArray("lab_list");
                jSONArray4.length();
                ArrayList arrayList3 = new ArrayList();
                for (int i5 = 0; i5 < jSONArray4.length(); i5++) {
                    JSONObject jSONObject5 = jSONArray4.getJSONObject(i5);
                    CodeItem codeItem = new CodeItem();
                    codeItem.code = jSONObject5.getString("code");
                    codeItem.name = jSONObject5.getString("name");
                    arrayList3.add(codeItem);
                }
                ((List) draft.frequentTests).clear();
                ((List) draft.frequentTests).addAll(arrayList3);
                JSONArray jSONArray5 = jSONObject2.getJSONArray("drug_list");
                jSONArray5.length();
                ArrayList arrayList4 = new ArrayList();
                for (int i6 = 0; i6 < jSONArray5.length(); i6++) {
                    JSONObject jSONObject6 = jSONArray5.getJSONObject(i6);
                    DrugItem drugItem = new DrugItem();
                    drugItem.code = jSONObject6.getString("code");
                    drugItem.name = jSONObject6.getString("name");
                    arrayList4.add(drugItem);
                }
                ((List) draft.frequentDrugs).clear();
                ((List) draft.frequentDrugs).addAll(arrayList4);
            }
            // Type 1 makes DashboardRequest send fixed "0" seat, department and unit codes along
            // with the session hospital code. This line runs only after every entry has parsed, so
            // a parse failure never starts the dose fetch.
            DashboardRequest dashboardRequest = new DashboardRequest(dashboardActivity, ApiUrls.DRUG_DOSAGE_URL, new DoseListCallback(dashboardActivity), new FrequencyCallback(dashboardActivity), 1);
            com.facebook.imageutils.c_2.A(dashboardActivity).add(dashboardRequest);
        } catch (JSONException e) {
            e.printStackTrace();
            // The label names the step that failed, so the activity can tell which fetch broke.
            dashboardActivity.showFetchError("fetchData");
            e.getMessage();
            Toast.makeText(dashboardActivity, "Failed to parse API response", Toast.LENGTH_SHORT).show();
        }
    }
}
