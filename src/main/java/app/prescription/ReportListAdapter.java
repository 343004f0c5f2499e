/*
 * Shows one list of report rows in a RecyclerView, in one of two layouts chosen once by viewType.
 * Type 0 treats each item as an InvestigationItem and shows test name, report date and status. Any
 * other type treats items as PatientVisit rows with visit date, department and unit. Both
 * onCreateViewHolder and onBindViewHolder switch on the same field, so the holder class that is
 * created always matches the cast on bind. Each row click goes to a ClickDispatcher with code 10
 * or 11 and the row's item.
 */
package app.prescription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;
import java.util.List;

import app.data.PrefsStore;
import app.labreport.ClickDispatcher;
import app.model.InvestigationItem;
import app.model.PatientVisit;
import app.response2.ActivityHost;
import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;

public final class ReportListAdapter extends BaseReportAdapter {
    /**
     * Every element of items must be of the class this value selects, or the cast in
     * onBindViewHolder fails.
     */
    public final int viewType;
    /**
     * The activity host is kept as the context. The PDF callbacks use it to show toasts, start the
     * PDF viewer and clear the loading state.
     */
    public final Context context;
    public final List items;
    public final String title;
    public final PrefsStore listener;

    public ReportListAdapter(ActivityHost activity, ArrayList items, String str, PrefsStore listener, int i) {
        super();
        viewType = i;
        this.context = activity;
        this.items = items;
        this.title = str;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Both row types show every item, with no extra header or footer rows.
        switch (viewType) {
            case 0:
                return items.size() ;
            default:
                return items.size() ;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase viewHolder, int i) {
        switch (viewType) {
            case 0: {
                InvestigationViewHolder holder = (InvestigationViewHolder) viewHolder;
                InvestigationItem item = (InvestigationItem) items.get(i);
                holder.nameText.setText(item.testName);
                holder.dateText.setText(item.reportDate);
                holder.statusText.setText(item.status);
                // Code 10 marks an investigation row; the dispatcher gets this adapter and the
                // bound item.
                holder.itemView.setOnClickListener(new ClickDispatcher(10, this, item));
                return;
            }
            default: {
                RxViewHolder holder = (RxViewHolder) viewHolder;
                PatientVisit item = (PatientVisit) items.get(i);

                holder.dateText.setText(item.visitDate);
                holder.deptNameText.setText(item.deptName);
                holder.unitNameText.setText(item.unitName);
                // Code 11 marks a visit row, so a click is told apart from the investigation case.
                holder.itemView.setOnClickListener(new ClickDispatcher(11, this, item));
                return;
            }
        }
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int i) {

        switch (viewType) {
            case 0: {
                View vInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_view_invest, recyclerView, false);
                InvestigationViewHolder holder = new InvestigationViewHolder(vInflate);
                // The test name goes into the layout view with the id patientName.
                holder.nameText = (TextView) vInflate.findViewById(R.id.patientName);
                holder.dateText = (TextView) vInflate.findViewById(R.id.date);
                holder.statusText = (TextView) vInflate.findViewById(R.id.Status);
                return holder;
            }
            default: {
                View vInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_viewrx, recyclerView, false);
                RxViewHolder holder = new RxViewHolder(vInflate);
                holder.dateText = (TextView) vInflate.findViewById(R.id.date);
                holder.deptNameText = (TextView) vInflate.findViewById(R.id.deptName);
                holder.unitNameText = (TextView) vInflate.findViewById(R.id.unitName);
                return holder;
            }

        }
    }
}
