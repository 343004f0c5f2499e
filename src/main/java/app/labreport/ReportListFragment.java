/*
 * Shows one patient's lab reports. onCreateView wires up the views and a SessionHandler, then
 * hands the report-list request and a patient-details request to
 * ResponseHandler.getInstance(...).setConfig, with handler objects that receive this fragment. Two
 * display paths exist, a ListView and a RecyclerView: ViewModeClickListener switches between them,
 * and showReportList and showNoRecords set which one is visible. The session must be set before
 * any request is built, because each request URL includes its CR number.
 */
package app.labreport;

import app.network.RetryPolicy;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.response.AppConstants;
import app.response.ResponseHandler;
import app.network2.StringRequest;
import payload.PayloadRequest;
import androidx.core.app.ActivityCompat;
import recycler.BaseReportAdapter;
import app.handlers.SessionHandler;

public final class ReportListFragment extends Fragment {
    /**
     * showReportList builds its recycler adapter from this list. When the list is empty, only the
     * no-record text is shown.
     */
    public final ArrayList reports = new ArrayList();
    public CardView progressCard;
    public ReportListAdapter reportRequest;
    public TextView noRecordText;
    public ListView reportList;
    public RecyclerView reportRecycler;
    public TextView crText;
    public TextView nameText;
    public TextView healthIdText;
    public SessionHandler session;
    public Button smartViewButton;
    public TextView trendsButton;

    /**
     * Static, so it is handed the fragment. The URL joins reportDetailUrl, the session's CR number
     * and "&hospCode=" with HOSCODE, and the given body travels with the PayloadRequest. It needs
     * onCreateView to have set session first.
     */
    public static void fetchReport(ReportListFragment reportListFragment, String body) {
        PayloadRequest payloadRequest = new PayloadRequest(reportListFragment, AppConstants.reportDetailUrl + reportListFragment.session.getCrNo() + "&hospCode=" + AppConstants.HOSCODE, new app.screens.ResponseHandler(reportListFragment, 22), new handlers.ResponseHandler(reportListFragment, 23), body, 17);
        ResponseHandler.getInstance(reportListFragment.getActivity()).setConfig(payloadRequest);
    }

    public final void loadReports() {
        ArrayList results = new ArrayList();
        // Method 0 is Volley's GET. A fresh results list is given to the response handler on every
        // call, so repeat loads do not share one list.
        StringRequest stringRequest = new StringRequest(0, AppConstants.reportListUrl + this.session.getCrNo() + "&hosCode=" + AppConstants.HOSCODE, new ResponseHandler(this, results, 7), new app.callbacks2.ResponseHandler(this, 22));
        stringRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(getActivity()).setConfig(stringRequest);
    }

    public final void showReportList() {
        this.reportRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList items = this.reports;
        // A new adapter is built on every call, and it is given the progress card.
        BaseReportAdapter reportRecyclerAdapter = new ReportRecyclerAdapter(items, this.progressCard);
        this.reportRecycler.setAdapter(reportRecyclerAdapter);
        // With no reports, both lists are hidden, not just the recycler.
        if (items.isEmpty()) {
            this.noRecordText.setVisibility(0);
            this.reportRecycler.setVisibility(8);
            this.reportList.setVisibility(8);
        } else {
            this.noRecordText.setVisibility(8);
            this.reportRecycler.setVisibility(0);
            reportRecyclerAdapter.e();
        }
    }

    /**
     * Same visibility as the empty case of showReportList, but without rebuilding the adapter.
     */
    public final void showNoRecords() {
        this.noRecordText.setVisibility(0);
        this.reportRecycler.setVisibility(8);
        this.reportList.setVisibility(8);
    }

    @Override // android.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_doctor_report_list, viewGroup, false);
        // Permissions are requested with code 1 each time the view is created. The requests below
        // are sent without waiting for the user's answer.
        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_SMS"}, 1);
        this.reportList = (ListView) inflate.findViewById(R.id.lv_report_list);
        this.noRecordText = (TextView) inflate.findViewById(R.id.no_record_found);
        this.smartViewButton = (Button) inflate.findViewById(R.id.smartViewBtn);
        this.progressCard = (CardView) inflate.findViewById(R.id.progressBarCardView);
        this.reportRecycler = (RecyclerView) inflate.findViewById(R.id.report_RV);
        // The session is created here because loadReports and the patient-details URL both read
        // its CR number.
        this.session = new SessionHandler(getActivity());
        Integer appCode = AppConstants.appCode;
        // The view starts in list mode (8 is View.GONE, 0 is View.VISIBLE), with the smart-view
        // button hidden.
        this.reportRecycler.setVisibility(8);
        this.reportList.setVisibility(0);
        this.smartViewButton.setVisibility(8);
        loadReports();
        this.smartViewButton.setOnClickListener(new ViewModeClickListener(this, 0));
        // The patient-details URL carries only the CR number, with no hospital code.
        StringRequest stringRequest = new StringRequest(0, AppConstants.patientDetailsUrl + this.session.getCrNo(), new app.callbacks2.CallbackDispatcher(this, 24), new app.callbacks3.ResponseHandler(this, 24));
        stringRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(getActivity()).setConfig(stringRequest);
        ((Button) inflate.findViewById(R.id.btn_back)).setOnClickListener(new ViewModeClickListener(this, 1));
        this.crText = (TextView) inflate.findViewById(R.id.cr);
        this.nameText = (TextView) inflate.findViewById(R.id.name);
        this.healthIdText = (TextView) inflate.findViewById(R.id.healthid);
        TextView textView = (TextView) inflate.findViewById(R.id.buttonTrends);
        this.trendsButton = textView;
        textView.setOnClickListener(new TrendsClickListener(this));
        return inflate;
    }
}
