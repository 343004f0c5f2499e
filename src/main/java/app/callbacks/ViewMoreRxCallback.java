/*
 * Handles two replies for ViewMoreRxActivity. Kind 0 reads a visit list, keeps the visits whose
 * department matches the selected one, stores them in the activity's items, and switches between
 * the list and the empty card. Any other kind rebuilds deptEntries from a department array and
 * calls refreshDepartments. Visit filtering depends on deptEntries, which maps the selected id to
 * the department name compared against each visit. Errors of either kind only clear loading.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.prescription.ReportListAdapter;

import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.PatientVisit;

public final class ViewMoreRxCallback implements Response.Listener, Response.ErrorListener {

    // 0 handles the visit list response, any other value the department list response
    public final int kind;
    public final ViewMoreRxActivity activity;

    public ViewMoreRxCallback(ViewMoreRxActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

     @Override
     public final void onErrorResponse(VolleyError requestError) {
         switch (this.kind) {
           default:
             int i = ViewMoreRxActivity.requestCode;
             this.activity.getClass();
             requestError.getMessage();
             this.activity.setLoading(false);
             return;
         }
     }

     @Override
     public final void onResponse(Object obj) {
         switch (this.kind) {
            case 0:
              String str = (String) obj;
              int i = ViewMoreRxActivity.requestCode;
              ViewMoreRxActivity viewMoreRxActivity = this.activity;
              viewMoreRxActivity.getClass();
              try {
                JSONObject jSONObject = new JSONObject(str);

                // A missing status gives an empty string, so only an explicit "1" counts as
                // success. Otherwise items and views stay as they were and only loading is
                // cleared.
                boolean equals = "1".equals(jSONObject.optString("status"));

                if (equals) {
                  JSONArray optJSONArray = jSONObject.optJSONArray("pat_details");
                  // items is cleared only when pat_details exists, so a reply without it leaves
                  // the previous visits on screen.
                  if (optJSONArray != null) {
                    viewMoreRxActivity.items.clear();
                    for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                      JSONObject jSONObject2 = optJSONArray.getJSONObject(i2);
                      // Each missing field is shown as "NA" instead of failing the whole list.
                      String optString = jSONObject2.optString("VISITDATE", "NA");
                      String optString2 = jSONObject2.optString("DEPTNAME", "NA");
                      String optString3 = jSONObject2.optString("UNITNAME", "NA");
                      String optString4 = jSONObject2.optString("VISITNO", "NA");
                      String optString5 = jSONObject2.optString("EPISODECODE", "NA");
                      // Keep only visits of the selected department ("0" means all)
                      if (!viewMoreRxActivity.selectedDeptId.equals("0")) {
                        String str2 = viewMoreRxActivity.selectedDeptId;
                        Iterator it = viewMoreRxActivity.deptEntries.iterator();
                        String selectedDeptName;
                        while (true) {
                          if (!it.hasNext()) {
                            selectedDeptName = null;
                            break;
                          }
                          DeptEntry deptEntry = (DeptEntry) it.next();
                          if (deptEntry.deptId.equals(str2)) {
                            selectedDeptName = deptEntry.deptName;
                            break;
                          }
                        }
                        if (!optString2.equals(selectedDeptName)) {
                            continue;
                        }
                      }
                      PatientVisit patientVisit = new PatientVisit();
                      patientVisit.visitDate = optString;
                      patientVisit.deptName = optString2;
                      patientVisit.unitName = optString3;
                      patientVisit.visitNo = optString4;
                      patientVisit.episodeCode = optString5;
                      viewMoreRxActivity.items.add(patientVisit);
                    }
                    // An empty result hides the list and shows the empty card. This includes a
                    // result where the filter removed every visit.
                    if (viewMoreRxActivity.items.isEmpty()) {
                      ((RecyclerView) viewMoreRxActivity.binding.recyclerView).setVisibility(8);
                      ((CardView) viewMoreRxActivity.binding.emptyCard).setVisibility(0);
                    } else {
                      ((RecyclerView) viewMoreRxActivity.binding.recyclerView).setVisibility(0);
                      ((CardView) viewMoreRxActivity.binding.emptyCard).setVisibility(8);
                      // The adapter is created on the first non-empty result and set on the
                      // RecyclerView. Later results call e() on that same adapter.
                      if (viewMoreRxActivity.adapter == null) {
                        viewMoreRxActivity.adapter = new ReportListAdapter(viewMoreRxActivity, viewMoreRxActivity.items, viewMoreRxActivity.title, viewMoreRxActivity.session, 1);
                        ((RecyclerView) viewMoreRxActivity.binding.recyclerView).setAdapter(viewMoreRxActivity.adapter);
                      } else {
                        viewMoreRxActivity.adapter.e();
                      }
                    }
                  }
                }
                viewMoreRxActivity.setLoading(false);
              } catch (JSONException e) {
                e.printStackTrace();
                viewMoreRxActivity.setLoading(false);
              }
                return;

             default:
               int i3 = ViewMoreRxActivity.requestCode;
               this.activity.getClass();
               try {
                 // The department reply is a bare JSON array of objects with DEPT_ID and
                 // DEPT_NAME. deptEntries is cleared first so it holds only this reply.
                 JSONArray jSONArray = new JSONArray((String) obj);
                 ArrayList arrayList = this.activity.deptEntries;
                 arrayList.clear();
                 for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                   JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                   String string = jSONObject2.getString("DEPT_ID");
                   String string2 = jSONObject2.getString("DEPT_NAME");
                   DeptEntry deptEntry = new DeptEntry();
                   deptEntry.deptId = string;
                   deptEntry.deptName = string2;
                   arrayList.add(deptEntry);
                 }

                 this.activity.refreshDepartments();

               } catch (JSONException jSONException) {
                 jSONException.printStackTrace();
               }
               return;
         }
     }
}
