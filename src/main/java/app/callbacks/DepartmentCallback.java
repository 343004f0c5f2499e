/*
 * Receives the department list reply for ChooseDepartmentActivity. Each unit in the nested
 * unit_list arrays adds a "DEPT_NAME / UNITNAME" label to deptNames and its unit code to deptCodes
 * at the same index, which ChooseDepartmentClickListener relies on. The labels then back the
 * deptInput dropdown, and a saved department is shown again if it is still listed. Errors and
 * parse failures end with loading switched off.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.example.aiims_rx_creation.activity.ChooseDepartmentActivity;
import app.util.ErrorHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class DepartmentCallback implements Response.Listener, Response.ErrorListener {

    public final com.example.aiims_rx_creation.activity.ChooseDepartmentActivity activity;


    public DepartmentCallback(com.example.aiims_rx_creation.activity.ChooseDepartmentActivity activity){
        this.activity = activity;
    }
    
  @Override
  public final void onErrorResponse(VolleyError requestError) {
    int i = ChooseDepartmentActivity.requestCode;
    com.example.aiims_rx_creation.activity.ChooseDepartmentActivity chooseDepartmentActivity = this.activity;
    // Loading is cleared before the error is shown, so the screen does not stay busy.
    chooseDepartmentActivity.setLoading(false);
    requestError.getMessage();
    ErrorHandler.showError(chooseDepartmentActivity, requestError);
  }

  @Override
  public final void onResponse(Object obj) {
    String str = (String) obj;
    int i = ChooseDepartmentActivity.requestCode;
    com.example.aiims_rx_creation.activity.ChooseDepartmentActivity chooseDepartmentActivity = this.activity;
    try {
        JSONObject jsonObject = new JSONObject(str);
        // Without unit_list, only the "No unit list available" toast appears, and finally still
        // clears loading.
        if (jsonObject.has("unit_list")) {
            JSONArray jSONArray = jsonObject.getJSONArray("unit_list");
            int i2 = 0;
            while (true) {
                try {
                    if (i2 >= jSONArray.length()) {
                        break;
                    }
                    JSONArray jSONArray2 = jSONArray.getJSONArray(i2);
                    for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                        JSONObject unitObject = jSONArray2.getJSONObject(i3);
                        // A missing DEPT_NAME becomes an empty string, while a missing UNITNAME or
                        // HGNUM_DEPTUNITCODE throws. A department "Cardio" with unit "Unit 1"
                        // gives the label "Cardio / Unit 1".
                        String deptName = unitObject.optString("DEPT_NAME");
                        String unitName = unitObject.getString("UNITNAME");
                        String unitCode = unitObject.getString("HGNUM_DEPTUNITCODE");
                        // The lists are appended to and not cleared here, so entries from an
                        // earlier reply stay ahead of these.
                        chooseDepartmentActivity.deptNames.add(deptName + " / " + unitName);
                        chooseDepartmentActivity.deptCodes.add(unitCode);
                    }
                    i2++;
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    Toast.makeText(chooseDepartmentActivity, "Failed to load departments", 0).show();
                    return;
                }
            }
            ArrayAdapter adapter = new ArrayAdapter<>(chooseDepartmentActivity,
                    android.R.layout.simple_dropdown_item_1line, chooseDepartmentActivity.deptNames);
            ((AutoCompleteTextView) chooseDepartmentActivity.binding.deptInput).setAdapter(adapter);
            // Preselects the department saved by ChooseDepartmentClickListener only if it exactly
            // matches a current label. Passing false to setText keeps the dropdown from filtering
            // and opening.
            String string = chooseDepartmentActivity.session.prefs.getString("department", "");
            if (!chooseDepartmentActivity.deptNames.contains(string)) {
                return;
            }
            ((AutoCompleteTextView) chooseDepartmentActivity.binding.deptInput).setText(string, false);
            return;
        }
        Toast.makeText(chooseDepartmentActivity, "No unit list available", 0).show();
    } catch (JSONException jsonException2) {
        jsonException2.printStackTrace();
        Toast.makeText(chooseDepartmentActivity, "Failed to load departments", 0).show();
    } finally {
        chooseDepartmentActivity.setLoading(false);
    }
  }
}
