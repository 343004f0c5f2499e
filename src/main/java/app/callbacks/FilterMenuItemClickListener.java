/*
 * Sorts the activity's report list by date in place when the popup's newest-first or oldest-first
 * item is picked, then refreshes the activity's adapter through e() if one exists. The sort runs
 * on the activity's own reportList, so the new order persists for later loads and refreshes.
 */
package app.callbacks;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity;

import app.model.InvestigationItem;

import java.util.ArrayList;
import java.util.Collections;

import recycler.BaseReportAdapter;

public final class FilterMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ViewMoreInvestigationActivity activity;

    public FilterMenuItemClickListener(ViewMoreInvestigationActivity viewMoreInvestigationActivity) {
        this.activity = viewMoreInvestigationActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int sortOrder = ViewMoreInvestigationActivity.DEFAULT_SORT_ORDER;
        ViewMoreInvestigationActivity viewMoreInvestigationActivity = this.activity;
        viewMoreInvestigationActivity.getClass();
        int itemId = menuItem.getItemId();
        ArrayList<InvestigationItem> reports = viewMoreInvestigationActivity.reportList;
        if (itemId == R.id.newest_first) {
            Collections.sort(reports, new DateSortComparator(true));
            BaseReportAdapter adapter = viewMoreInvestigationActivity.adapter;
            // With no adapter yet the list is still sorted, and a null adapter is simply skipped.
            if (adapter != null) {
                adapter.e();
            }
            return true;
        } else if (menuItem.getItemId() != R.id.oldest_first) {
            return false;
        } else {
            // Same steps as the newest-first branch, with the comparator flag set to false.
            Collections.sort(reports, new DateSortComparator(false));
            BaseReportAdapter currentAdapter = viewMoreInvestigationActivity.adapter;
            if (currentAdapter != null) {
                currentAdapter.e();
            }
            return true;
        }
    }
}
