/*
 * Holds the title, remove button and card of one test row; TestListAdapter sets these after
 * inflating the card layout for viewType 0.
 */
package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.RecyclerViewHolderBase;

public final class TestViewHolder extends RecyclerViewHolderBase {
    public TextView titleText;
    public ImageButton removeButton;
    public CardView cardView;
    public TestViewHolder(View itemView) {
        super(itemView);
    }
}
