/*
 * Builds the patient record screen in code as a vertical LinearLayout holding, top to bottom, the
 * CR number text, the name text, the department spinner, the progress bar and the list.
 * onCreateView first settles the CR number, from the arguments when any were passed and otherwise
 * from the session, and shows it at once. The name, the spinner contents and the list rows stay
 * empty here, for other code to fill through the public fields. filterSpinner and adapter are not
 * set by this method, and departmentNames starts empty.
 */
package app.items;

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
 * The patient's record list: the patient's CR number and name, a department filter and the
 * records, which the record reply (app.response.ResponseHandler kind 15) fills in; the progress bar
 * shows until that reply has come. The CR number is the "crno" argument when there are arguments
 * (the prescription viewer's fallback, prescription.ProfileItem), else the one stored in the
 * session, which also gives the seat id of the record request. The filter spinner and adapter are
 * the ones the filter's listener (SpinnerSelectionListener kind 16) reads.
 */
public class ProfileItem extends Fragment {
    public String crNo;
    public SessionHandler sessionHelper;
    public TextView crNoText;
    public TextView patientNameText;
    public Spinner departmentSpinner;
    public Spinner filterSpinner;
    public ListView listView;
    public CatalogAdapter adapter;
    public ProgressBar progressBar;
    public final ArrayList<String> departmentNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sessionHelper = new SessionHandler(getActivity());
        Bundle args = getArguments();
        // A non-null Bundle wins even when it has no "crno" key: getString then returns null and
        // the CR text is blank. The session value is read only when no arguments were set at all.
        crNo = args != null ? args.getString("crno") : sessionHelper.getCrNo();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        crNoText = new TextView(getActivity());
        crNoText.setText(crNo);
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
