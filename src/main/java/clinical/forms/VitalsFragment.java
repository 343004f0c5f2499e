/*
 * Inflates the vitals form, keeps its text field in the public vitalsField, and binds the clear
 * control to a VitalsClearListener that reads that field.
 */
package clinical.forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgorakhpur.R;

public class VitalsFragment extends Fragment {
    /**
     * Public so VitalsClearListener can reach it; null until onCreateView runs.
     */
    public EditText vitalsField;

    public VitalsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_vitals, container, false);
        this.vitalsField = v.findViewById(R.id.edt_vitals);
        TextView clearVitals = v.findViewById(R.id.tv_clear_vitals);
        clearVitals.setOnClickListener(new VitalsClearListener(this));
        return v;
    }
}
