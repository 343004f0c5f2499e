/*
 * Inflates the report table screen, reads the integer argument testvalue, and sends the same pair
 * of requests as MyReportsFragment. The details ApiRequest ends with 10 instead of 9, and both
 * requests use handlers from other packages built with this fragment. Both get RetryPolicy(50000)
 * and go to setConfig on ResponseHandler's shared instance. The back button returns to a new
 * MyReportsFragment.
 */
package app.ui2;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import app.dialog.ApiRequest;
import app.handlers.SessionHandler;
import app.labreport.ReportAdapter;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.util.ActivityUtils;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class ReportTableFragment extends Fragment {
    public TextView crNoText;
    public TextView nameText;
    public LinearLayout progressLayout;
    public SessionHandler sessionHandler;
    public ListView listView;
    public ReportAdapter reportAdapter;
    public int testValue;
    public TextView testNameText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_report_table, container, false);
        ActivityUtils.prepare(getActivity());
        this.crNoText = (TextView) inflate.findViewById(R.id.cr);
        this.nameText = (TextView) inflate.findViewById(R.id.name);
        this.progressLayout = (LinearLayout) inflate.findViewById(R.id.pb);
        GeometricProgressView geometricProgressView = (GeometricProgressView) inflate.findViewById(R.id.progress_view);
        // This request is handed off before listView, testValue, sessionHandler and testNameText
        // are assigned below. Handler code sees those fields set only if it runs after this method
        // returns.
        Request apiRequest = new ApiRequest(this, 1, AppConstants.detailsUrl, new app.screens.ResponseHandler(this, 24), new handlers.ResponseHandler(this, 25), 10);
        apiRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(getActivity()).setConfig(apiRequest);
        this.listView = (ListView) inflate.findViewById(R.id.listview);
        // getArguments() is null when the fragment was created without a Bundle, and this line
        // then throws. A missing testvalue key reads as 0.
        this.testValue = getArguments().getInt("testvalue");
        // Assigned before the report-list URL below, which reads the CR number from it.
        this.sessionHandler = new SessionHandler(getActivity());
        this.testNameText = (TextView) inflate.findViewById(R.id.tv_test_name);
        // Only this first list is handed to the report-list handler below.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // This is the same URL as the report list. The CR number is appended as it is, null
        // becomes "null", and hosCode is the configured hospital code.
        Request stringRequest = new StringRequest(0, AppConstants.reportListUrl + this.sessionHandler.getCrNo() + "&hosCode=" + AppConstants.HOSCODE, new app.data.ResponseHandler(this, arrayList, 8), new app.callbacks3.ResponseHandler(this, 26));
        stringRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(getActivity()).setConfig(stringRequest);
        ((Button) inflate.findViewById(R.id.btn_back)).setOnClickListener(new BackToReportsClickListener(this));
        return inflate;
    }
}
