/*
 * Holds the title, remove button and card of one chief-complaint row; TestListAdapter sets these
 * after inflating the card layout for its viewType 1.
 */
package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.RecyclerViewHolderBase;

public final class ComplaintViewHolder extends RecyclerViewHolderBase {
    public TextView titleText;
    public ImageButton removeButton;
    public CardView cardView;
    public ComplaintViewHolder(View itemView) {
        super(itemView);
    }
}
