/*
 * Receives the Volley string response for the investigation reports and parses it as a JSON array.
 * Each element becomes an InvestigationItem, and these replace the contents of the activity's
 * reportList. It then creates and attaches a ReportListAdapter on the first non-empty load, or
 * refreshes the existing adapter. An empty array also shows a dialog. The loading state is cleared
 * on every outcome, including network errors and malformed JSON.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.prescription.ReportListAdapter;

import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity;

import app.model.InvestigationItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.profile.listeners.DialogClickListener;

import recycler.BaseReportAdapter;

public final class ReportLoadCallback implements Response.Listener, Response.ErrorListener {
    public final ViewMoreInvestigationActivity activity;

    public ReportLoadCallback(ViewMoreInvestigationActivity viewMoreInvestigationActivity) {
        this.activity = viewMoreInvestigationActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int sortOrder = ViewMoreInvestigationActivity.DEFAULT_SORT_ORDER;
        this.activity.setLoading(false);
    }

    @Override
    public final void onResponse(Object response) {
        // The cast needs the request to deliver a String; any other response type throws
        // ClassCastException here.
        String body = (String) response;
        int sortOrder = ViewMoreInvestigationActivity.DEFAULT_SORT_ORDER;
        ViewMoreInvestigationActivity viewMoreInvestigationActivity = this.activity;
        viewMoreInvestigationActivity.getClass();
        try {
            JSONArray jsonArray = new JSONArray(body);
            jsonArray.length();
            ArrayList<InvestigationItem> reports = viewMoreInvestigationActivity.reportList;
            // Clearing first makes a reload replace the list rather than append to it. If a later
            // element fails getJSONObject, the list keeps only the items parsed before it.
            reports.clear();
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                // A missing key yields "NA", so an element {"testName":"CBC"} gives reportDate,
                // status and reqDNo all "NA".
                String testName = jsonObject.optString("testName", "NA");
                String reportDate = jsonObject.optString("reportDate", "NA");
                String status = jsonObject.optString("status", "NA");
                String reqDNo = jsonObject.optString("reqDNo", "NA");
                InvestigationItem investigationItem = new InvestigationItem();
                investigationItem.testName = testName;
                investigationItem.reportDate = reportDate;
                investigationItem.status = status;
                investigationItem.reqDNo = reqDNo;
                reports.add(investigationItem);
            }
            // On an empty array a dialog is shown, and an existing adapter is only refreshed.
            if (reports.isEmpty()) {
                if (viewMoreInvestigationActivity.adapter != null) {
                    viewMoreInvestigationActivity.adapter.e();
                }
                new AlertDialog.Builder(viewMoreInvestigationActivity).setTitle("No Reports Available").setMessage("There are no reports available for the selected criteria.").setPositiveButton("OK", new DialogClickListener(viewMoreInvestigationActivity, 4)).show();
            } else {
                BaseReportAdapter adapter = viewMoreInvestigationActivity.adapter;
                if (adapter == null) {
                    // The adapter is built once and stored in the activity, so later loads and
                    // sorts only call e() on it.
                    ReportListAdapter reportListAdapter = new ReportListAdapter(viewMoreInvestigationActivity, reports, viewMoreInvestigationActivity.patientInfo, viewMoreInvestigationActivity.patientId, 0);
                    viewMoreInvestigationActivity.adapter = reportListAdapter;
                    ((RecyclerView) viewMoreInvestigationActivity.binding.recyclerView).setAdapter(reportListAdapter);
                } else {
                    adapter.e();
                }
            }
            // Cleared on both branches, after the adapter or dialog is in place.
            viewMoreInvestigationActivity.setLoading(false);
        } catch (JSONException e) {
            e.printStackTrace();
            viewMoreInvestigationActivity.setLoading(false);
        }
    }
}
