/*
 * Inflates the investigations form and binds its clear control to an InvestigationClearListener
 * holding the investigations field; the fragment keeps no reference to the field.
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

public class InvestigationFragment extends Fragment {
    public InvestigationFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_investigation, container, false);
        EditText investiField = v.findViewById(R.id.edt_investigations);
        TextView clearInvesti = v.findViewById(R.id.tv_clear_investgation);
        clearInvesti.setOnClickListener(new InvestigationClearListener(investiField));
        return v;
    }
}
