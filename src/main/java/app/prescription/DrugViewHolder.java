/*
 * Holds the title, remove button and card of one drug row; MultiTypeAdapter sets these after
 * inflating the card layout for viewType 2.
 */
package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.RecyclerViewHolderBase;

public final class DrugViewHolder extends RecyclerViewHolderBase {
    public TextView titleText;
    public ImageButton removeButton;
    public CardView cardView;
    public DrugViewHolder(View itemView) {
        super(itemView);
    }
}
