/*
 * Inflates the examination form and binds its clear control to an ExaminationClearListener holding
 * the examination field; the fragment keeps no reference to the field itself.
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

public class ExaminationFragment extends Fragment {
    public ExaminationFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_examination, container, false);
        EditText examField = v.findViewById(R.id.edt_examination);
        TextView clearExam = v.findViewById(R.id.tv_clear_examination);
        clearExam.setOnClickListener(new ExaminationClearListener(examField));
        return v;
    }
}
