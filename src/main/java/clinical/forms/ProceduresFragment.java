/*
 * Inflates the procedures form and binds its clear control to a ProceduresClearListener holding
 * the procedures field; the fragment keeps no reference to the field.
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

public class ProceduresFragment extends Fragment {
    public ProceduresFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_procedures, container, false);
        EditText procedures = v.findViewById(R.id.edt_procedures);
        TextView clear_procedures = v.findViewById(R.id.tv_clear_procedures);
        clear_procedures.setOnClickListener(new ProceduresClearListener(procedures));
        return v;
    }
}
