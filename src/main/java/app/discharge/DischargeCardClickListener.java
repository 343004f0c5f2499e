/*
 * On a click, shows the adapter's progress card and sends a request with method 0 for the item's
 * discharge summary. Success goes to a handler that holds the adapter and the admission number,
 * and failure goes to one that holds the adapter.
 */
package app.discharge;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.clinic.ui.RecordListAdapter;
import app.network2.StringRequest;
import app.profile.listeners.PrefsUtil;
import app.response.AppConstants;
import app.response.ResponseHandler;

public final class DischargeCardClickListener implements View.OnClickListener {
    public final DischargeSummaryItem item;
    public final RecordListAdapter parent;

    public DischargeCardClickListener(RecordListAdapter parent, DischargeSummaryItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DischargeSummaryItem item = this.item;
        String crno = item.crNo;
        String admissionNo = item.admissionNo;

        RecordListAdapter adapter = this.parent;
        ((CardView) adapter.inflater).setVisibility(View.VISIBLE);

        StringRequest request = new StringRequest(
                0,
                PrefsUtil.concat(new StringBuilder(), AppConstants.DISCHARGE_SUMMARY_URL, crno, "&admno=", admissionNo),
                new app.data.ResponseHandler(adapter, admissionNo, 12),
                new handlers.ResponseHandler(adapter, 29)
        );
        ResponseHandler.getInstance(adapter.context).setConfig(request);
    }
}
