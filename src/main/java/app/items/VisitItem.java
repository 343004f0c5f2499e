/*
 * Builds the visit screen in code as a vertical LinearLayout holding, top to bottom, the CR
 * number, the patient name, the department spinner, a progress indicator and the visit list. The
 * CR number always comes from the session and is read once, when the view is made, so a later
 * change in the session shows only after the view is rebuilt. The other widgets start empty and
 * are filled through the public fields. onCreateView leaves visitAdapter, adapter and
 * filterSpinner unset.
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
 * The visit list of the patient whose CR number is stored in the session: the patient's number and
 * name, a department filter and the visits, which the visit reply (app.handler.ResponseHandler kind
 * 15) fills in; the progress view shows until that reply has come. The session also gives the seat
 * id of the visit request. The filter spinner and adapter are the ones the filter's listener
 * (SpinnerSelectionListener kind 15) reads.
 */
public class VisitItem extends Fragment {
    public SessionHandler sessionHelper;
    public TextView crNumberText;
    public TextView patientNameText;
    public Spinner departmentSpinner;
    public Spinner filterSpinner;
    public ListView visitList;
    public CatalogAdapter visitAdapter;
    public CatalogAdapter adapter;
    public View progressView;
    public final ArrayList<String> departmentNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sessionHelper = new SessionHandler(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        crNumberText = new TextView(getActivity());
        crNumberText.setText(sessionHelper.getCrNo());
        patientNameText = new TextView(getActivity());
        departmentSpinner = new Spinner(getActivity());
        // The field is typed as a plain View, so only View methods such as setVisibility can be
        // reached through it without a cast.
        progressView = new ProgressBar(getActivity());
        visitList = new ListView(getActivity());
        root.addView(crNumberText);
        root.addView(patientNameText);
        root.addView(departmentSpinner);
        root.addView(progressView);
        root.addView(visitList);
        return root;
    }
}
