/*
 * Adapts a list of EpisodeRecord slips to a RecyclerView with search. The list shows and counts
 * displayedItems, while allItems keeps every slip. Filtering goes through an ItemFilter built with
 * this adapter and 3. Each bound row shows one slip and gets its own click listener for that slip.
 */
package app.selsaza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;
import java.util.List;

import app.filter.ItemFilter;
import app.patient.EpisodeRecord;
import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;

/**
 * The OPD slips of SelsaZaActivity: every slip (allItems) and those matching the search
 * (displayedItems, hospital or department name). Tapping a slip opens its barcode.
 */
public final class ContactStore extends BaseReportAdapter implements Filterable {
    public final Context context;
    public final List<EpisodeRecord> allItems;
    public final List<EpisodeRecord> displayedItems;
    public final ItemFilter filter;

    public ContactStore(Context context, List<EpisodeRecord> items) {
        this.context = context;
        // Two separate copies: filtering displayedItems leaves allItems whole, and neither list is
        // tied to the caller's list.
        this.allItems = new ArrayList<>(items);
        this.displayedItems = new ArrayList<>(items);
        this.filter = new ItemFilter(this, 3);
    }

    /** Redraws the list after the filter replaced displayedItems. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts displayedItems rather than allItems, so a search with no match shows an empty
        // list.
        return displayedItems.size();
    }

    @Override
    public RecyclerViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        // attachToRoot false lets the RecyclerView attach the row itself. The holder caches every
        // child lookup once here, so binding never calls findViewById.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opd_slip, parent, false);
        SlipViewHolder holder = new SlipViewHolder(view);
        holder.card = view.findViewById(R.id.card_slip);
        holder.icon = view.findViewById(R.id.iv_slip_barcode);
        holder.titleText = view.findViewById(R.id.tv_slip_title);
        holder.subtitleText = view.findViewById(R.id.tv_slip_subtitle);
        holder.dateText = view.findViewById(R.id.tv_slip_date);
        holder.nameText = view.findViewById(R.id.tv_slip_name);
        holder.departmentText = view.findViewById(R.id.tv_slip_department);
        holder.statusText = view.findViewById(R.id.tv_slip_status);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolderBase viewHolder, int position) {
        SlipViewHolder holder = (SlipViewHolder) viewHolder;
        // position indexes displayedItems, the same list getItemCount counted, so the two must
        // stay in step.
        EpisodeRecord slip = displayedItems.get(position);
        holder.titleText.setText(slip.getHospitalName());
        holder.subtitleText.setText(slip.getDeptUnitName());
        holder.dateText.setText(slip.getEpisodeStartDate());
        // Name and CR number share one line, for example "A (123)"; a null part prints as the word
        // null through string concatenation.
        holder.nameText.setText(slip.getPatientName() + " (" + slip.getPatientCrNo() + ")");
        holder.departmentText.setText(slip.getDeptName());
        holder.statusText.setText("Queue No: " + slip.getQueueNo());
        // A new listener is made on every bind, so a recycled row opens the slip it now shows, not
        // the one it showed before.
        holder.card.setOnClickListener(new OpenBarcodeClickListener(this, slip));
    }
}
