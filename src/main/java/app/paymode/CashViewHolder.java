/*
 * View holder with two public, mutable view fields that stay null until the creating adapter sets
 * them; nothing here finds views or binds data.
 */
package app.paymode;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

/**
 * A cash-mode tile of the payment options: its icon button and the mode's name.
 * The adapter that creates the holder looks up and assigns the views.
 */
public final class CashViewHolder extends RecyclerViewHolderBase {
    public ImageButton cashButton;
    public TextView cashModeName;

    public CashViewHolder(View itemView) {
        super(itemView);
    }
}
