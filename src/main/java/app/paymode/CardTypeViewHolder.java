/*
 * Both fields start null and are set by the creating adapter, so binding earlier throws; title is
 * an ImageView that holds the logo, not text.
 */
package app.paymode;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerViewHolderBase;

/**
 * A card-type row: the selection radio and the card brand's logo.
 * The adapter that creates the holder looks up and assigns the views.
 */
public final class CardTypeViewHolder extends RecyclerViewHolderBase {
    public ImageView radio;
    public ImageView title;

    public CardTypeViewHolder(View itemView) {
        super(itemView);
    }
}
