/*
 * Holds a card view and a text view for one recycler row. The constructor only passes the item
 * view up, so callers must assign both public fields.
 */
package app.prescription;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import recycler.RecyclerViewHolderBase;

public final class CardViewHolder extends RecyclerViewHolderBase {
    public MaterialCardView cardView;
    public MaterialTextView textView;


    public CardViewHolder(View itemView) {
        super(itemView);

    }
}
