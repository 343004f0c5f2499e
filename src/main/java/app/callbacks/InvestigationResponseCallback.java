/*
 * Turns the reply to a patient's investigation and prescription request into list rows for
 * PatientDetailsActivity. Both callbacks first hide the activity's progress indicator. A failed
 * request shows a toast. A reply is parsed as one JSON object whose "inv_report" and "rx_list"
 * arrays refill the activity's investigationList and rxList. Each list is then copied into its
 * SectionAdapter's items before updateViews is called, so after a full success the activity's
 * lists and its adapters hold the same entries.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.example.aiims_rx_creation.activity.PatientDetailsActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.LastInvestigationItem;
import app.model.RxItem;
import app.prescription.SectionAdapter;

public final class InvestigationResponseCallback implements Response.Listener, Response.ErrorListener {
    /**
     * The activity whose lists, adapters and progress indicator both callbacks update.
     */
    public final PatientDetailsActivity activity;

    public InvestigationResponseCallback(PatientDetailsActivity patientDetailsActivity) {
        this.activity = patientDetailsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        PatientDetailsActivity patientDetailsActivity = this.activity;
        patientDetailsActivity.showProgress(false);
        requestError.getMessage();
        Toast.makeText(patientDetailsActivity, "Failed to fetch data from API", 0).show();
    }

    @Override
    public final void onResponse(Object obj) {
        // The listener expects the raw body as a String; the cast sits outside the try, so a
        // non-String reply throws ClassCastException rather than reaching the JSONException catch.
        String responseText = (String) obj;
        PatientDetailsActivity patientDetailsActivity = this.activity;
        patientDetailsActivity.showProgress(false);
        try {
            JSONObject response = new JSONObject(responseText);
            // The lists are cleared only after the body parses as JSON, so malformed text leaves
            // the previous entries in place. A missing "inv_report" or "rx_list" key throws after
            // this point, leaving the lists cleared or partly refilled while the adapters keep
            // their old items.
            patientDetailsActivity.investigationList.clear();
            patientDetailsActivity.rxList.clear();
            JSONArray investigations = response.getJSONArray("inv_report");
            for (int i = 0; i < investigations.length(); i++) {
                JSONObject investigation = investigations.getJSONObject(i);
                // optString with a "" default turns a missing field into an empty string instead
                // of failing the whole reply.
                String testName = investigation.optString("TESTNAME", "");
                String reportDate = investigation.optString("REPORTDATE", "");
                String requisitionNo = investigation.optString("REQDNO", "");
                LastInvestigationItem lastInvestigationItem = new LastInvestigationItem();
                lastInvestigationItem.reportDate = reportDate;
                lastInvestigationItem.requisitionNo = requisitionNo;
                lastInvestigationItem.testName = testName;
                patientDetailsActivity.investigationList.add(lastInvestigationItem);
            }
            JSONArray prescriptions = response.getJSONArray("rx_list");
            for (int i = 0; i < prescriptions.length(); i++) {
                JSONObject prescription = prescriptions.getJSONObject(i);
                prescription.optString("HRGNUM_PUK", "");
                String episodeCode = prescription.optString("EPISODECODE", "");
                prescription.optString("DEPTCODE", "");
                prescription.optString("UNITCODE", "");
                String visitDate = prescription.optString("VISITDATE", "");
                prescription.optString("HOSPITALCODE", "");
                prescription.optString("PATNAME", "");
                prescription.optString("PATADDRESS", "");
                prescription.optString("DEPTNAME", "");
                String unitName = prescription.optString("UNITNAME", "");
                String visitNo = prescription.optString("VISITNO", "");
                prescription.optString("AGESEX", "");
                prescription.optString("HOSPITALNAME", "");
                prescription.optString("DECODE", "");
                // Only four values are kept per prescription; for example
                // {"EPISODECODE":"E1","VISITNO":"2"} gives an RxItem with episodeCode "E1",
                // visitNo "2", and an empty visitDate and unitName.
                RxItem rxItem = new RxItem();
                rxItem.episodeCode = episodeCode;
                rxItem.visitDate = visitDate;
                rxItem.unitName = unitName;
                rxItem.visitNo = visitNo;
                patientDetailsActivity.rxList.add(rxItem);
            }
            Objects.toString(patientDetailsActivity.investigationList);
            Objects.toString(patientDetailsActivity.rxList);
            SectionAdapter investigationAdapter = patientDetailsActivity.investigationAdapter;
            ArrayList investigationList = patientDetailsActivity.investigationList;
            // Each adapter's items are replaced rather than appended to, so repeating the request
            // does not duplicate rows; e() is called only after the new items are in place.
            investigationAdapter.items.clear();
            investigationAdapter.items.addAll(investigationList);
            investigationAdapter.e();
            SectionAdapter rxAdapter = patientDetailsActivity.rxAdapter;
            ArrayList rxList = patientDetailsActivity.rxList;
            rxAdapter.items.clear();
            rxAdapter.items.addAll(rxList);
            rxAdapter.e();
            // updateViews runs last, after both adapters hold the new data.
            patientDetailsActivity.updateViews();
        } catch (JSONException e) {
            e.printStackTrace();
            // The progress indicator was already hidden at the top of onResponse, so only the
            // toast is needed here.
            Toast.makeText(patientDetailsActivity, "Failed to parse API response", 0).show();
        }
    }
}
