/*
 * Handles two controls of ReportListFragment, told apart by mode. Mode 0 is the smart-view toggle:
 * it reads the button's own label to pick the ListView or the RecyclerView, rewrites the label,
 * and sends the matching request. Any other mode pops the fragment back stack.
 */
package app.labreport;

import app.network.RetryPolicy;
import android.view.View;

import app.response.AppConstants;
import app.response.ResponseHandler;
import app.dispatch3.CallbackDispatcher;
import app.dialog.ApiRequest;
import app.util.StringUtils;

public final class ViewModeClickListener implements View.OnClickListener {
    public final ReportListFragment fragment;
    public final int mode;

    public ViewModeClickListener(ReportListFragment reportListFragment, int mode) {
        this.mode = mode;
        this.fragment = reportListFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ReportListFragment reportListFragment = this.fragment;
        switch (mode) {
            case 0:
                // Pressed while labelled "Smart View", the button shows the ListView, reloads the
                // report list and is relabelled "Normal View".
                if (StringUtils.textEquals(reportListFragment.smartViewButton, "Smart View")) {
                    reportListFragment.smartViewButton.setText("Normal View");
                    reportListFragment.reportRecycler.setVisibility(8);
                    reportListFragment.reportList.setVisibility(0);
                    reportListFragment.loadReports();
                    return;
                }
                // Pressed while labelled "Normal View", it shows the RecyclerView and the progress
                // card, sends the smart-report request and is relabelled "Smart View". Any other
                // label does nothing.
                if (StringUtils.textEquals(reportListFragment.smartViewButton, "Normal View")) {
                    reportListFragment.smartViewButton.setText("Smart View");
                    reportListFragment.reportRecycler.setVisibility(0);
                    reportListFragment.reportList.setVisibility(8);
                    reportListFragment.progressCard.setVisibility(0);
                    ApiRequest apiRequest = new ApiRequest(reportListFragment, 1, AppConstants.smartReportUrl, new CallbackDispatcher(reportListFragment, 22), new handlers.ResponseHandler(reportListFragment, 23), 7);
                    apiRequest.setRetryPolicy(new RetryPolicy(50000));
                    ResponseHandler.getInstance(reportListFragment.getActivity()).setConfig(apiRequest);
                    return;
                }
                return;
            default:
                // popBackStack returns to the previous back stack entry if there is one; on an
                // empty back stack it has no effect.
                reportListFragment.getFragmentManager().popBackStack();
                return;
        }
    }
}
