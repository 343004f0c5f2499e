/*
 * Handles picks in a dropdown, with kind choosing what a pick updates on the target object. Only
 * kind 1 acts: it maps the picked label back to its department and stores that on the
 * newDepartmentVisit screen.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;

/**
 * Picks from a dropdown. Kind 1: the department of the new-visit screen; the dropdown lists
 * departmentLabels in the order of departments, so the position picks the department.
 */
public final class ItemSelectedListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemSelectedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                newDepartmentVisit visit = (newDepartmentVisit) target;
                // A filtering dropdown shows a subset, so the picked label is looked up again.
                Object label = parent.getItemAtPosition(position);
                // indexOf compares with equals and takes the first match. With labels [ENT, Eye]
                // filtered down to Eye, position 0 gives the label Eye, then index 1, then
                // departments.get(1); a label not in the list gives -1, which clears the selection
                // to null.
                int index = visit.departmentLabels.indexOf(label);
                visit.selectedDepartment = index >= 0 ? visit.departments.get(index) : null;
                return;
            }
            default:
                return;
        }
    }
}
