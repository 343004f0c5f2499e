/*
 * Receives the Volley replies of the new department visit screen. onResponse hides progress,
 * parses the newDepartmentVisit array of a JSON object into the screen's departments and
 * departmentLabels lists, and attaches the labels to the department dropdown with an
 * ItemSelectedListener. onErrorResponse hides progress and shows the error through ErrorHandler.
 * The int given at construction picks a branch, but onResponse has a single branch and both error
 * branches hide progress and show the error.
 */
package app.ui.sheet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import app.util.ErrorHandler;

import app.model.DepartmentInfo;
import app.ui.listeners.ItemSelectedListener;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DepartmentResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * Only onErrorResponse tests this, and value 1 and every other value end the same way;
     * DepartmentClickListener builds it with 2 as the save error handler.
     */
    public final int switching_field;
    public final newDepartmentVisit activity;

    public DepartmentResponseListener(newDepartmentVisit visit, int i) {
        this.switching_field = i;
        this.activity = visit;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i = this.switching_field;
        newDepartmentVisit visit = this.activity;
        switch (i) {
            case 1:
                int errorFlags = newDepartmentVisit.NO_FLAGS;
                visit.hideProgress();
                requestError.getMessage();
                ErrorHandler.showError(visit.getBaseContext(), requestError);
                return;
            default:
                int flags = newDepartmentVisit.NO_FLAGS;
                visit.hideProgress();
                ErrorHandler.showError(visit.getBaseContext(), requestError);
                requestError.getMessage();
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.switching_field;
        newDepartmentVisit visit = this.activity;
        switch (i) {
            default:
                String response = (String) obj;
                int flags = newDepartmentVisit.NO_FLAGS;
                // Progress is hidden before parsing, so it goes away even when the reply cannot be
                // parsed and only the toast appears.
                visit.hideProgress();
                try {
                    // A reply that is not a JSON object, or lacks the newDepartmentVisit array,
                    // throws here before the lists are cleared, so the dropdown keeps its previous
                    // entries.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("newDepartmentVisit");
                    // Both lists are cleared and then appended together in one loop, so label n
                    // always describes the DepartmentInfo at index n, which keeps a dropdown
                    // position usable as an index into departments.
                    visit.departments.clear();
                    visit.departmentLabels.clear();
                    // If an element is not an object, getJSONObject throws partway, leaving both
                    // lists with only the entries before it while the dropdown keeps its old
                    // adapter.
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        // optString with a default turns a missing key into the text Unknown
                        // instead of an exception, so one incomplete department does not stop the
                        // parse.
                        String dept_code = jsonObject.optString("DEPT_CODE", "Unknown");
                        String dept_name = jsonObject.optString("DEPT_NAME", "Unknown");
                        String unit_code = jsonObject.optString("UNIT_CODE", "Unknown");
                        String unit_name = jsonObject.optString("UNIT_NAME", "Unknown");
                        String tariff_applicable = jsonObject.optString("IS_CHARGES_APPLICABLE", "Unknown");
                        String renewal_required = jsonObject.optString("IS_RENEWAL_REQUIRED", "Unknown");
                        String tariff_id = jsonObject.optString("TARIFF_ID", "Unknown");
                        String charges = jsonObject.optString("CHARGES", "Unknown");
                        String sysaVan_allowed = jsonObject.optString("IS_VISIT_ALLOWED", "Unknown");
                        String sysaVan_failure_reason = jsonObject.optString("REASON_NOT_ALLOWED", "Unknown");

                        DepartmentInfo item = new DepartmentInfo();
                        item.deptCode = dept_code;
                        item.deptName = dept_name;
                        item.unitCode = unit_code;
                        item.unitName = unit_name;
                        item.tariffId = tariff_id;
                        item.charges = charges;
                        item.visitAllowed = sysaVan_allowed;
                        item.reasonNotAllowed = sysaVan_failure_reason;
                        visit.departments.add(item);
                        // Label shown in the department dropdown
                        visit.departmentLabels.add(dept_name + " (" + unit_name + ")");
                    }
                    // The adapter is built over the lists that were just filled, so the dropdown
                    // shows exactly the parsed entries, and an empty array gives an empty
                    // dropdown.
                    ArrayAdapter adapter = new ArrayAdapter(visit, R.layout.simple_spinner_item, visit.departmentLabels);
                    AutoCompleteTextView dropdown = (AutoCompleteTextView) visit.binding.departmentDropdown;
                    dropdown.setAdapter(adapter);

                    ((AutoCompleteTextView) visit.binding.departmentDropdown).setOnItemClickListener(new ItemSelectedListener(visit, 1));
                } catch (JSONException e) {
                    e.getMessage();
                    // Parse failures show only a generic toast; the exception text is not shown to
                    // the user.
                    Toast.makeText(visit, "Error parsing data", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
