/*
 * Hosts the chief complaint text field, binds its clear control to ChiefComplaintClearListener,
 * and appends dictated text delivered through onActivityResult. Both paths write to
 * complaintField, so onCreateView must have run first to assign it.
 */
package clinical.forms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

public class ChiefComplaintFragment extends Fragment {
    /**
     * Public so ChiefComplaintClearListener can reach it; null until onCreateView runs.
     */
    public EditText complaintField;

    public ChiefComplaintFragment() {

    }

    @Override
    public final void onActivityResult(int position, int resultCode, Intent intent) {
        ArrayList StringArrayList;
        super.onActivityResult(position, resultCode, intent);
        // Appends the first speech recognition result to the complaint text
        if (position == 10 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                StringArrayList = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                String mhText = (String) StringArrayList.get(0);
                // The leading newline puts each dictated phrase on its own line: existing "fever"
                // plus "cough" becomes "fever\ncough".
                this.complaintField.append("\n" + mhText);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chief_complaint, container, false);
        this.complaintField = v.findViewById(R.id.edt_chief_complaint);
        TextView clearComplaint = v.findViewById(R.id.tv_clear_chief_complaint);
        clearComplaint.setOnClickListener(new ChiefComplaintClearListener(this));
        return v;
    }
}
