/*
 * Passes selection changes in a radio group on to the department-unit list activity, so that the
 * activity's handler for appointment, new visit or old visit runs when that option is checked.
 */
package app.sysavan.ui;

import android.widget.RadioGroup;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgorakhpur.R;

public final class DeptUnitRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final sysaVanDeptUnitList deptUnitList;

    public DeptUnitRadioListener(sysaVanDeptUnitList deptUnitList) {
        this.deptUnitList = deptUnitList;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int code = sysaVanDeptUnitList.requestCode;
        sysaVanDeptUnitList list = deptUnitList;
        // Each of the three radio IDs calls the matching handler on the activity. Any other
        // checked ID, including -1 when the group is cleared, does nothing.
        switch (checkedId) {
            case R.id.radio_appt:
                list.onAppointmentSelected();
                break;
            case R.id.radio_NewDeptVist:
                list.onNewDeptVisitSelected();
                break;
            case R.id.radio_OldDeptVist:
                list.onOldDeptVisitSelected();
                break;
            default:
                list.getClass();
                break;
        }
    }
}
