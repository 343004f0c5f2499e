/*
 * Handles the two buttons of the department chooser. Kind 0 checks the text in deptInput against
 * the activity's deptNames list, stores the matching name and its code from the parallel deptCodes
 * list in the session preferences, and opens the dashboard. Any other kind opens the dashboard
 * without saving anything. Both paths start the dashboard first and then finish the chooser.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.example.aiims_rx_creation.activity.ChooseDepartmentActivity;
import com.example.aiims_rx_creation.activity.DashboardActivity;

import app.profile.listeners.PrefsUtil;

public final class ChooseDepartmentClickListener implements View.OnClickListener {
    // 0 confirms the selected department, any other value skips to the dashboard
    public final int kind;
    public final com.example.aiims_rx_creation.activity.ChooseDepartmentActivity activity;

    public ChooseDepartmentClickListener(com.example.aiims_rx_creation.activity.ChooseDepartmentActivity chooseDepartmentActivity, int i) {
        this.kind = i;
        this.activity = chooseDepartmentActivity;
    }

    @Override
    public final void onClick(View view) {
        Toast toast;
         switch (this.kind) {
             default:
                 int i = ChooseDepartmentActivity.requestCode;
                 com.example.aiims_rx_creation.activity.ChooseDepartmentActivity chooseDepartmentActivity = this.activity;
                 chooseDepartmentActivity.getClass();
                 // Starting the dashboard and then finishing removes the chooser, so Back from the
                 // dashboard does not return here.
                 chooseDepartmentActivity.startActivity(new Intent(chooseDepartmentActivity, DashboardActivity.class));
                 chooseDepartmentActivity.finish();
                 return;
             case 0:
                 String obj = ((AutoCompleteTextView) this.activity.binding.deptInput).getText().toString();
                 if (obj.isEmpty()) {
                     toast = Toast.makeText(this.activity, "Please select a department", 0);
                 } else {
                     // DepartmentCallback fills deptNames and deptCodes side by side, so the same
                     // index picks the code: the name at index 2 maps to deptCodes.get(2).
                     int indexOf = this.activity.deptNames.indexOf(obj);
                     // -1 means the text is not an exact entry, such as a partly typed name, and
                     // leads to the invalid-department toast.
                     if (indexOf != -1) {
                         String deptCode = (String) this.activity.deptCodes.get(indexOf);
                         // Both the name under "department" and the code under "deptCode" are
                         // written before the dashboard starts, and commit() writes the code
                         // synchronously.
                         PrefsUtil.save(this.activity.session.prefs, "department", obj);
                         SharedPreferences.Editor editor = this.activity.session.prefs.edit();
                         editor.putString("deptCode", deptCode);
                         editor.commit();
                         Intent intent = new Intent(this.activity, DashboardActivity.class);
                         this.activity.startActivity(intent);
                         this.activity.finish();
                         return;
                     }
                     toast = Toast.makeText(this.activity, "Invalid department selected", 0);
                 }
                 toast.show();
                 return;

         }
    }
}
