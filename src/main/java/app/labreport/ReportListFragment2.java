/*
 * Shows a patient's lab reports in a fragment. onCreateView inflates the layout, shows the list
 * view, hides the recycler view and smart-view button, and calls loadReports. loadReports shows
 * the progress card and sends a lab report request keyed by the session CR number and hospital
 * code. showReports binds the reports field to a ReportRecyclerAdapter, then either reveals the
 * recycler or shows the empty message through showEmptyState. sendReportRequest is a static helper
 * that posts a body to a second report URL.
 */
package app.labreport;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import recycler.BaseReportAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.response.AppConstants;
import app.response.ResponseHandler;
import app.dispatch3.CallbackDispatcher;
import app.clicks.ClickDispatcher;
import payload.PayloadRequest;
import app.handlers.SessionHandler;

public class ReportListFragment2 extends Fragment {

    public ListView reportListView;
    public SessionHandler sessionHelper;
    public RecyclerView reportRecyclerView;
    public Button smartViewButton;
    public TextView noRecordText;
    public CardView progressCard;
    /**
     * showReports reads this list. loadReports gives its response handler a separate new list, not
     * this field.
     */
    public final ArrayList reports = new ArrayList();

    public ReportListAdapter reportAdapter;

    /**
     * Posts body to the report URL, built from the session CR number and the configured hospital
     * code. The success and failure listeners both carry tag 25.
     */
    public static void sendReportRequest(ReportListFragment2 fragment, String body) {
        PayloadRequest request = new PayloadRequest(fragment,
                AppConstants.reportRequestUrl + fragment.sessionHelper.getCrNo() + "&hospCode=" + AppConstants.HOSCODE,
                new app.callbacks2.CallbackDispatcher(fragment, 25), new app.callbacks3.ResponseHandler(fragment, 25), body, 18);
        // The request is handed to the shared ResponseHandler instance for this fragment's
        // context.
        ResponseHandler.getInstance(fragment.requireContext()).setConfig(request);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View reportsView = inflater.inflate(R.layout.fragment_report_list, container, false);

        reportListView = reportsView.findViewById(R.id.lv_report_list);
        progressCard = reportsView.findViewById(R.id.progressBarCardView);
        reportRecyclerView = reportsView.findViewById(R.id.report_RV);

        // sessionHelper must be set before loadReports runs, because both request URLs read the CR
        // number from it.
        sessionHelper = new SessionHandler(requireContext());
        noRecordText = reportsView.findViewById(R.id.no_record_found);
        smartViewButton = reportsView.findViewById(R.id.smartViewBtn);

        Integer appCode = AppConstants.appCode;
        // In this starting state the list view is shown and the recycler is hidden; showReports
        // later makes the recycler visible.
        reportRecyclerView.setVisibility(View.GONE);
        reportListView.setVisibility(View.VISIBLE);
        smartViewButton.setVisibility(View.GONE);


        loadReports();

        // Taps go to a ClickDispatcher built with this fragment and tag 1.
        smartViewButton.setOnClickListener(new ClickDispatcher(this, 1));

        return reportsView;
    }


public final void loadReports() {
    // The progress card stays visible until showReports builds a ReportRecyclerAdapter, whose mode
    // 1 constructor hides it.
    progressCard.setVisibility(View.VISIBLE);
    ArrayList reports = new ArrayList<>();

    // Success goes to app.handler.ResponseHandler with the new local list and tag 8. Failure goes
    // to CallbackDispatcher with tag 23. Method code 0 is passed first.
    Request getLabResultRequest = new StringRequest(
            0,
            AppConstants.labReportUrl + sessionHelper.getCrNo() + "&hosCode=" + AppConstants.HOSCODE,
            new app.handler.ResponseHandler(this, reports, 8),
            new CallbackDispatcher(this, 23)
    );

    // This replaces the request's default retry policy with one built from 50000.
    getLabResultRequest.setRetryPolicy(new RetryPolicy(50000));
    ResponseHandler.getInstance(requireContext()).setConfig(getLabResultRequest);
}


    public final void showReports() {
        // A new layout manager and adapter are set on each call, so calling this again rebuilds
        // the list from scratch.
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        BaseReportAdapter recyclerAdapter = new ReportRecyclerAdapter(reports, progressCard);
        reportRecyclerView.setAdapter(recyclerAdapter);

        // When reports is empty, the no-record text is shown and both the list and the recycler
        // are hidden.
        if (reports.isEmpty()) {
            // Handle the case when reports are empty
            showEmptyState();
        } else {
            // Handle the case when reports are non-empty
            noRecordText.setVisibility(View.GONE);
            // The list view made visible in onCreateView is not hidden on this path.
            reportRecyclerView.setVisibility(View.VISIBLE);
            recyclerAdapter.e();
        }

    }

    public final void showEmptyState() {
        // Update UI to show that no reports were found
        noRecordText.setVisibility(View.VISIBLE);
        reportRecyclerView.setVisibility(View.GONE);
        reportListView.setVisibility(View.GONE);

    }
}
