/*
 * Builds the patient list screen. It inflates the layout, shows the host's action bar, stores the
 * list, progress and empty-state views in public fields, and wires the filter spinner. It then
 * issues the patient-list request, whose callbacks are given this fragment. The views are looked
 * up again on every onCreateView, so the fields always refer to the latest inflated layout.
 */
package app.prescription2;

import app.network.RetryPolicy;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanrano.aiimsgorakhpur.R;

import app.dialog.ApiRequest;
import app.sysavan.ui.AppCallbacks;
import app.handlers.SessionHandler;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.response2.ActivityHost;
import app.task.SpinnerSelectionListener;

import com.android.volley.Request;

import java.util.ArrayList;

import catalog.CatalogAdapter;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class PatientListFragment extends Fragment {

    public SessionHandler adapter;
    public ArrayList patients;
    public Spinner filterSpinner;
    public CatalogAdapter presenter;
    public LinearLayout progressLayout;
    public LinearLayout noRecordsLayout;
    public AppCompatTextView visitHeading;
    public ListView listView;
    public final ArrayList<String> departmentNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient, container, false);

        // The cast requires the hosting activity to be an ActivityHost; any other host throws
        // ClassCastException.
        final ActivityHost activity = (ActivityHost) getActivity();
        activity.getSupportActionBar().show();

        adapter = new SessionHandler(getActivity());

        listView = (ListView) view.findViewById(R.id.lv);
        progressLayout = (LinearLayout) view.findViewById(R.id.pb);
        GeometricProgressView progressView = (GeometricProgressView) view.findViewById(R.id.progress_view);
        noRecordsLayout = (LinearLayout) view.findViewById(R.id.noRecords);
        visitHeading = (AppCompatTextView) view.findViewById(R.id.selectVisitHeading);

        // This list is recreated each time the view is built, so entries from an earlier view are
        // dropped.
        patients = new ArrayList();


        filterSpinner = (Spinner) view.findViewById(R.id.filter_spinner);
        filterSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,11));

        ArrayList<String> displayValues;
        displayValues = new ArrayList<>();

        // displayValues goes only to the ResponseHandler and is not kept in a field, so nothing
        // else in this fragment reads it.
        Request jsonObjReq = new ApiRequest(this, 1, AppConstants.PATIENT_LIST_URL,
                new ResponseHandler(this,displayValues,14),
                new AppCallbacks(this,4),13);

        jsonObjReq.setRetryPolicy(new RetryPolicy(50000));
        // The request is handed to the ResponseHandler instance for this activity. The same path
        // serves the prescription-details request in PrescriptionUploadFragment.
        ResponseHandler.getInstance(getActivity()).setConfig(jsonObjReq);

        return view;
    }


}
