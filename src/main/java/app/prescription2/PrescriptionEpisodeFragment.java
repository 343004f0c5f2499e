/*
 * Screen for choosing a prescription visit. onCreateView inflates the layout, shows the host's
 * action bar, looks up the list, progress, empty-state and heading views, and queues one request
 * to the episodes URL. Success goes to an app.callback2.ResponseHandler given a fresh list, and
 * errors go to an AppCallbacks. The department filter spinner reports its selections to a
 * SpinnerSelectionListener. Each of these handlers is built with this fragment and its own numeric
 * code.
 */
package app.prescription2;

import app.network.RetryPolicy;
import com.android.volley.Request;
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

import app.response2.ActivityHost;

import app.response.AppConstants;

import app.response.ResponseHandler;

import app.dialog.ApiRequest;

import app.sysavan.ui.AppCallbacks;


import app.handlers.SessionHandler;

import app.task.SpinnerSelectionListener;

import catalog.CatalogAdapter;

import app.util.ActivityUtils;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class PrescriptionEpisodeFragment extends Fragment {

    public LinearLayout progressBar;

    public CatalogAdapter adapter;
    /**
     * Raw list that is replaced by a new empty list each time the view is created.
     */
    public ArrayList episodes;
    public ListView episodeList;

    public LinearLayout noRecordLayout;
    public AppCompatTextView visitHeading;
    public Spinner filterSpinner;
    /**
     * Final and created with the fragment, so its entries survive repeated onCreateView calls on
     * the same instance.
     */
    public final ArrayList<String> departments = new ArrayList<>();

    public SessionHandler dataLoader;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_prescription_select_episode, container, false);

        ((ActivityHost) getActivity()).getSupportActionBar().show();

        ActivityUtils.prepare(getActivity());

        dataLoader = new SessionHandler(getActivity());

        progressBar = (LinearLayout) rootView.findViewById(R.id.pb);
        noRecordLayout = (LinearLayout) rootView.findViewById(R.id.noRecord);
        visitHeading = rootView.findViewById(R.id.selectVisitHeading);
        GeometricProgressView progressView = rootView.findViewById(R.id.progress_view);

        episodeList = (ListView) rootView.findViewById(R.id.lv);

        ArrayList results = new ArrayList();


        //Download Episodes
        Request ExceptionQuantity = new ApiRequest(PrescriptionEpisodeFragment.this, 1, AppConstants.episodesUrl
                , new app.callback2.ResponseHandler(14, PrescriptionEpisodeFragment.this, results),
                new AppCallbacks(PrescriptionEpisodeFragment.this, 5), 15);

        // The retry policy is set before the request is handed to the shared ResponseHandler
        // instance on the next line; the fragment keeps no reference to the request.
        ExceptionQuantity.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(getActivity()).setConfig(ExceptionQuantity);




        episodes = new ArrayList();

        filterSpinner = (Spinner) rootView.findViewById(R.id.filter_spinner);
        filterSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 13));

        return rootView;
    }
}
