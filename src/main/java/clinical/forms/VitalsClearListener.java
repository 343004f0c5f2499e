/*
 * Empties the fragment's vitals field on click, reading it at click time so it finds the view
 * onCreateView assigned.
 */
package clinical.forms;

import android.view.View;

public final class VitalsClearListener implements View.OnClickListener {
    public final VitalsFragment fragment;

    public VitalsClearListener(VitalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.vitalsField.setText("");
    }
}
