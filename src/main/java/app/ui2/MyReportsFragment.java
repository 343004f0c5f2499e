/*
 * Inflates the report list screen, keeps references to its views, and builds two requests with
 * RetryPolicy(50000). One is an ApiRequest to the details URL; the other is a StringRequest for
 * the report list keyed by the session's CR number. Both go to setConfig on ResponseHandler's
 * shared instance, and the handlers built with this fragment take the results. The back button
 * replaces this screen with ReportListFragment.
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

import app.callbacks2.CallbackDispatcher;
import app.dialog.ApiRequest;
import app.handlers.SessionHandler;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.util.ActivityUtils;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class MyReportsFragment extends Fragment {
    public ListView listView;
    public TextView crNoText;
    public TextView nameText;
    public LinearLayout progressLayout;
    public SessionHandler sessionHandler;
    public TextView noRecordText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_reports_list, container, false);
        ActivityUtils.prepare(getActivity());
        // The session handler must exist before the report-list URL below reads the CR number from
        // it.
        this.sessionHandler = new SessionHandler(getActivity());
        this.progressLayout = (LinearLayout) inflate.findViewById(R.id.pb);
        GeometricProgressView geometricProgressView = (GeometricProgressView) inflate.findViewById(R.id.progress_view);
        this.noRecordText = (TextView) inflate.findViewById(R.id.no_record_found);
        // listView, crNoText and nameText are assigned only after both requests are handed off.
        // Handler code sees them set only if it runs after this method returns.
        Request apiRequest = new ApiRequest(this, 1, AppConstants.detailsUrl, new app.callbacks2.ResponseHandler(this, 24), new CallbackDispatcher(this, 26), 9);
        apiRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(getActivity()).setConfig(apiRequest);
        // Empty list given only to the report-list response handler built below.
        ArrayList arrayList = new ArrayList();
        // The CR number is appended to reportListUrl as it is, so that constant must end where the
        // value belongs. A null CR number becomes the text "null". hosCode is the configured hospital code.
        Request stringRequest = new StringRequest(0, AppConstants.reportListUrl + this.sessionHandler.getCrNo() + "&hosCode=" + AppConstants.HOSCODE, new ResponseHandler(this, arrayList, 8), new app.ui4.ResponseHandler(this, 24));
        stringRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(getActivity()).setConfig(stringRequest);
        this.listView = (ListView) inflate.findViewById(R.id.lv);
        this.crNoText = (TextView) inflate.findViewById(R.id.cr);
        this.nameText = (TextView) inflate.findViewById(R.id.name);
        ((Button) inflate.findViewById(R.id.btn_back)).setOnClickListener(new OpenTableClickListener(this));
        return inflate;
    }
}
