package prescription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The patient's record screen that the prescription viewer falls back to when an episode has no
 * prescription: it shows the CR number passed as "crno", the patient's name, a department filter
 * and the list of records that the record reply fills in.
 */
public final class ProfileItem extends Fragment {
    public String crNo;
    public TextView crNoText;
    public TextView patientNameText;
    public Spinner departmentSpinner;
    public ListView listView;
    public ProgressBar progressBar;
    public final ArrayList<String> departmentNames = new ArrayList<>();
    public catalog.CatalogAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        crNo = args != null ? args.getString("crno") : null;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        crNoText = new TextView(requireContext());
        crNoText.setText(crNo);
        patientNameText = new TextView(requireContext());
        departmentSpinner = new Spinner(requireContext());
        progressBar = new ProgressBar(requireContext());
        listView = new ListView(requireContext());
        root.addView(crNoText);
        root.addView(patientNameText);
        root.addView(departmentSpinner);
        root.addView(progressBar);
        root.addView(listView);
        return root;
    }
}
