/*
 * Shows a list of date labels and highlights the one at selectedPosition. kind picks between two
 * variants that differ only in types: kind 0 binds DateItem rows to DateViewHolder with
 * DateSelectListener, and any other kind binds DateModel rows to AltDateViewHolder with
 * AltDateSelectListener. Both variants inflate the same layout. A DateSelectListener click stores
 * its row as selectedPosition and calls refresh, which rebinds every row so the old highlight is
 * cleared and the new one is drawn.
 */
package app.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.model.DateModel;
import booking.DateItem;
import datepicker.AltDateSelectListener;
import datepicker.AltDateViewHolder;
import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;

public final class DateAdapter extends BaseReportAdapter {
    public final int kind;
    public final Context context;
    /**
     * Raw list whose elements must be DateItem for kind 0 and DateModel otherwise, to match the
     * casts in onBindViewHolder.
     */
    public final ArrayList items;
    /**
     * Starts as the constructor's display argument and is changed by the click listeners; a value
     * outside the list highlights no row.
     */
    public int selectedPosition;

    public DateAdapter(Context context, ArrayList items, int display, int kind) {
        this.kind = kind;
        this.context = context;
        this.items = items;
        selectedPosition = display;
    }

    /** Redraws every day, so that only the selected one is highlighted. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolderBase holder, final int position) {
        switch (kind) {
            case 0:
                final DateViewHolder mainHolder = (DateViewHolder) holder;
                mainHolder.dateView.setText(((DateItem) items.get(position)).label);

                // A fresh listener is made on each bind and captures the current position, because
                // holders are reused for other rows.
                mainHolder.container.setOnClickListener(new DateSelectListener(this, position));

                // Both backgrounds are set explicitly because a recycled holder may still carry
                // the highlight from its previous row.
                if (selectedPosition == position) {
                    mainHolder.container.setBackgroundResource(R.drawable.selected_date_bacground);
                } else {
                    mainHolder.container.setBackgroundResource(R.drawable.date_background);
                }
                return;

            default:
                final AltDateViewHolder amainHolder = (AltDateViewHolder) holder;
                amainHolder.dateView.setText(((DateModel) items.get(position)).label);

                amainHolder.container.setOnClickListener(new AltDateSelectListener(this, position));

                if (selectedPosition == position) {
                    amainHolder.container.setBackgroundResource(R.drawable.selected_date_bacground);
                } else {
                    amainHolder.container.setBackgroundResource(R.drawable.date_background);
                }



        }
    }

    @Override
    public RecyclerViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        // kind must be the same at create and bind time, since bind casts the holder to the type
        // made here.
        switch (kind) {
            case 0:
                // Inflated without attaching to the parent; the holder's views are then filled by
                // id.
                View main = LayoutInflater.from(context).inflate(R.layout.date_items_model, parent, false);
                DateViewHolder holder = new DateViewHolder(main);
                holder.dateView =  main.findViewById(R.id.tv_date);
                holder.container = main.findViewById(R.id.ll_date);

                return holder;

            default:
                View main_alt = LayoutInflater.from(context).inflate(R.layout.date_items_model, parent, false);
                AltDateViewHolder mholder = new AltDateViewHolder(main_alt);
                mholder.dateView =  main_alt.findViewById(R.id.tv_date);
                mholder.container = main_alt.findViewById(R.id.ll_date);

                return mholder;


        }
    }
}
