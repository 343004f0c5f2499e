package app.visit;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import app.handlers.SessionHandler;
import catalog.CatalogAdapter;

/**
 * The record list of the patient whose CR number is stored in the session: the patient's number
 * and name, a department filter and the records, which the record reply fills in; the progress bar
 * shows until that reply has come.
 */
public final class ProfileItem extends Fragment {
    public SessionHandler sessionHelper;
    public TextView crNoText;
    public TextView patientNameText;
    public Spinner departmentSpinner;
    public ListView listView;
    public CatalogAdapter adapter;
    public ProgressBar progressBar;
    public final ArrayList<String> departmentNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sessionHelper = new SessionHandler(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        crNoText = new TextView(getActivity());
        crNoText.setText(sessionHelper.getCrNo());
        patientNameText = new TextView(getActivity());
        departmentSpinner = new Spinner(getActivity());
        progressBar = new ProgressBar(getActivity());
        listView = new ListView(getActivity());
        root.addView(crNoText);
        root.addView(patientNameText);
        root.addView(departmentSpinner);
        root.addView(progressBar);
        root.addView(listView);
        return root;
    }
}
