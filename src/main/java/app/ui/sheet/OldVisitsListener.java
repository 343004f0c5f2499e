/*
 * Handles the reply to the old visits request of the patient demographic screen. Success and
 * failure both hide progress and clear the touch-blocking window flag first, so the screen becomes
 * usable however the request ends. A successful reply's old_Visits array becomes VisitRecord
 * entries in the screen's visits list; the list view's height is then set to fit every entry, and
 * the adapter is told to redraw.
 */
package app.ui.sheet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;
import android.widget.Toast;

import com.example.aiims_rx_creation.Nurse.patientDemographic;

import app.model.VisitRecord;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.RecyclerView;

public final class OldVisitsListener implements Response.Listener, Response.ErrorListener {
    public final patientDemographic activity;

    public OldVisitsListener(patientDemographic activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        int flags = patientDemographic.NO_FLAGS;
        patientDemographic demographic = this.activity;
        // 8 is View.GONE, and clearing flag 16 removes the same touch block that the other screens
        // here set while a request runs.
        demographic.progressView.setVisibility(8);
        demographic.getWindow().clearFlags(16);
        try {
            // A reply without old_Visits throws before visits is cleared, so the old entries and
            // list height stay and only the parse toast appears.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("old_Visits");
            jsonArray.length();
            demographic.visits.clear();
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject visitJson = jsonArray.getJSONObject(index);
                VisitRecord visitItem = new VisitRecord();
                visitJson.optString("CR_NO");
                visitItem.deptCode = visitJson.optString("DEPT_CODE");
                visitItem.deptName = visitJson.optString("DEPT_NAME");
                visitItem.unitCode = visitJson.optString("UNIT_CODE");
                visitItem.unitName = visitJson.optString("UNIT_NAME");
                visitItem.visitNo = visitJson.optString("VISIT_NO");
                // The visit date is taken from the key TO_CHAR.
                visitItem.visitDate = visitJson.optString("TO_CHAR");
                visitItem.visitReason = visitJson.optString("VISIT_REASON");
                visitItem.visitAllowed = visitJson.optString("IS_VISIT_ALLOWED");
                visitItem.reasonNotAllowed = visitJson.optString("REASON_NOT_ALLOWED");
                visitJson.optString("IS_CHARGES_APPLICABLE");
                visitJson.optString("IS_RENEWAL_REQUIRED");
                visitItem.tariffId = visitJson.optString("TARIFF_ID");
                visitJson.optString("IS_RENEWAL_REQUIRED");
                visitItem.charges = visitJson.optString("CHARGES");
                visitItem.episodeCode = visitJson.optString("EPISODE_CODE");
                demographic.visits.add(visitItem);
            }
            demographic.visits.size();
            // Measure one row to size the list so that it shows every visit
            RecyclerView.ViewHolder holder = demographic.visitList.getAdapter().createViewHolder(demographic.visitList, 0);
            View itemView = holder.itemView;
            demographic.visitList.getLayoutManager().measureChildWithMargins(itemView, 0, 0);
            // The height allows one row more than there are visits: 3 visits with 100 px rows give
            // 400 px, and an empty list still gets one row's height.
            demographic.visitList.getLayoutParams().height = (demographic.visits.size() + 1) * itemView.getMeasuredHeight();
            // The measured holder goes into the recycled pool, so the list can reuse it instead of
            // creating another.
            demographic.visitList.getRecycledViewPool().putRecycledView(holder);
            // The adapter is notified after the height is set, so rows are rebound to the new list
            // contents.
            demographic.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Toast.makeText(demographic, "Failed to parse response",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int flags = patientDemographic.NO_FLAGS;
        patientDemographic demographic = this.activity;
        demographic.progressView.setVisibility(8);
        demographic.getWindow().clearFlags(16);
        // Only a fixed message is shown; the error itself is not reported.
        Toast.makeText(demographic, "Request failed",
                Toast.LENGTH_SHORT).show();
    }
}
