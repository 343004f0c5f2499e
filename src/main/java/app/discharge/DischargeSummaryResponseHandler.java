/*
 * Turns the encounters response into the discharge list of a DischargeSummaryList screen, and
 * handles a failed request. onResponse hides the progress card and repairs the text encoding. It
 * keeps only the IPD entries of encounters_list.all_data as DischargeSummaryItem rows in the
 * activity's items list, and binds a RecordListAdapter over that list. An empty result, a parse
 * failure or a network error ends with the no-record card shown and the list and progress card
 * hidden.
 */
package app.discharge;

import android.view.View;

import com.lanrano.aiimsgeneric.discahrgeSummary.DischargeSummaryList;

import app.clinic.ui.RecordListAdapter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.ErrorHandler;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DischargeSummaryResponseHandler implements Response.Listener, Response.ErrorListener {
    public final DischargeSummaryList activity;

    public DischargeSummaryResponseHandler(DischargeSummaryList activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        DischargeSummaryList activity = this.activity;
        activity.progressCard.setVisibility(View.GONE);
        try {
            // The string's characters are turned back into single ISO-8859-1 bytes and decoded as
            // UTF-8, which restores text that was read as Latin-1: "Ã©" (bytes C3 A9) becomes "é".
            String result = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(result).getJSONObject("encounters_list");
            JSONArray jsonArr = jsonObject.getJSONArray("all_data");
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject data = jsonArr.getJSONObject(i);
                String encounterType = data.getString("encounter_type");
                // Only IPD encounters become rows; entries of any other type skip this block but
                // still reach the adapter step below.
                if (encounterType.equals("IPD")) {
                    String crno = data.getString("cr_no");
                    String speciality = data.getString("department");
                    String unit = data.getString("unit");
                    String encounterStatus = data.getString("encounter_status");
                    String dischargeDate = data.getString("discharge_datetime");
                    String admNo = data.getString("admission_no");

                    // Read but not used; a missing key still fails the whole response.
                    data.getString("is_discharge_present");

                    DischargeSummaryItem item = new DischargeSummaryItem();
                    item.crNo = crno;
                    item.deptName = speciality;
                    item.unitName = unit;
                    item.status = encounterStatus;
                    item.dischargeDate = dischargeDate;
                    item.admissionNo = admNo;
                    item.encounterType = encounterType;


                    activity.items.add(item);
                }
                // Each adapter wraps the same shared items list and progress card, and a new one
                // is set after every entry, so the last one covers every row added.
                RecordListAdapter adapter = new RecordListAdapter(activity, activity.items, activity.progressCard);
                activity.dischargeListView.setAdapter(adapter);
            }
            // This covers zero IPD rows, including an empty all_data array where no adapter is
            // ever set.
            if (activity.items.size() == 0) {
                activity.noRecordCard.setVisibility(View.VISIBLE);
                activity.dischargeListView.setVisibility(View.GONE);
                activity.progressCard.setVisibility(View.GONE);
            }
        } catch (Exception encodingException) {
            encodingException.printStackTrace();
            activity.noRecordCard.setVisibility(View.VISIBLE);
            activity.dischargeListView.setVisibility(View.GONE);
            activity.progressCard.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        DischargeSummaryList activity = this.activity;
        error.printStackTrace();
        // ErrorHandler gets the activity and the error first; then the same no-record state as on
        // a parse failure is applied.
        ErrorHandler.handleError(activity, error);
        activity.noRecordCard.setVisibility(View.VISIBLE);
        activity.dischargeListView.setVisibility(View.GONE);
        activity.progressCard.setVisibility(View.GONE);
    }
}
