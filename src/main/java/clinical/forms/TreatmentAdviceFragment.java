/*
 * Inflates the treatment advice form and binds its clear control to a TreatmentAdviceClearListener
 * holding the advice field; the fragment itself keeps no reference to that field.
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

public class TreatmentAdviceFragment extends Fragment {
    public TreatmentAdviceFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_treatment_advice, container, false);
        EditText treatmentAdviceField = v.findViewById(R.id.edt_treatment_advice);
        TextView clearTreatmentAdvice = v.findViewById(R.id.tv_clear_treatment_advice);
        clearTreatmentAdvice.setOnClickListener(new TreatmentAdviceClearListener(treatmentAdviceField));
        return v;
    }
}
