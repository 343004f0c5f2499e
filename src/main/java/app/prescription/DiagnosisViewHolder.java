/*
 * Holds the title, remove button and card of one diagnosis row; TestListAdapter sets these after
 * inflating the card layout for its default viewType.
 */
package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.RecyclerViewHolderBase;

public final class DiagnosisViewHolder extends RecyclerViewHolderBase {
    public TextView titleText;
    public ImageButton removeButton;
    public CardView cardView;
    public DiagnosisViewHolder(View itemView) {
        super(itemView);
    }
}
