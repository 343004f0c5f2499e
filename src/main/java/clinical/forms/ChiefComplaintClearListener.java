/*
 * Empties the fragment's complaint field on click, reading the field at click time so it finds the
 * view that onCreateView assigned.
 */
package clinical.forms;

import android.view.View;

public final class ChiefComplaintClearListener implements View.OnClickListener {
    public final ChiefComplaintFragment fragment;

    public ChiefComplaintClearListener(ChiefComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.complaintField.setText("");
    }
}
