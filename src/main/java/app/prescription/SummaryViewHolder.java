/*
 * Holds four text views for one summary row; the constructor leaves them null, so the creating
 * code must assign them before binding.
 */
package app.prescription;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class SummaryViewHolder extends RecyclerViewHolderBase {
    public TextView titleView;
    public TextView labelView;
    public TextView valueView;
    public TextView subtitleView;

    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}
