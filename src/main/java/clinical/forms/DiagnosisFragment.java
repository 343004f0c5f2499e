/*
 * Builds the diagnosis form from a provisional diagnosis text field and a final diagnosis
 * autocomplete field that starts hidden. A switch shows or hides the final field through
 * DiagnosisToggleListener in mode 0, which also locks or frees the provisional field. The fragment
 * passes itself to its listeners, which reach the final field through the public
 * finalDiagnosisField.
 */
package clinical.forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.response2.ClickDispatcher;
import app.task.SwitchTextWatcher;

public class DiagnosisFragment extends Fragment {
    /**
     * Public so DiagnosisToggleListener can change its visibility; assigned in onCreateView.
     */
    public AutoCompleteTextView finalDiagnosisField;
    public ArrayAdapter diagnosisAdapter;
    public DeskActivity deskActivity;
    public DiagnosisFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText provisionalDiagnosisField;
        View v = inflater.inflate(R.layout.fragment_diagnosis, container, false);
        // The hosting activity must be a DeskActivity, or this cast throws ClassCastException.
        deskActivity = (DeskActivity) getActivity();
        provisionalDiagnosisField = v.findViewById(R.id.edt_diagnosis);

        finalDiagnosisField = v.findViewById(R.id.auto_complete_final_diagnosis);
        // Hidden at start; the switch listener shows it only while the switch is checked.
        finalDiagnosisField.setVisibility(View.GONE);
        Switch finalDiagnosisSwitch = v.findViewById(R.id.switch_final_diagnosis);
        TextView clearDiagnosis = v.findViewById(R.id.tv_clear_diagnosis);
        finalDiagnosisSwitch.setOnCheckedChangeListener(new DiagnosisToggleListener(0, this, provisionalDiagnosisField));
        finalDiagnosisField.addTextChangedListener(new SwitchTextWatcher(this, 4));
        finalDiagnosisField.setOnItemClickListener(new ClickDispatcher(3, this, provisionalDiagnosisField));
        clearDiagnosis.setOnClickListener(new DiagnosisClearListener(provisionalDiagnosisField));
        return v;
    }
}
