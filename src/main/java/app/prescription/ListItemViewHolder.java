/*
 * Holds the title, tick button and layout of a selectable list row; the constructor sets none of
 * them, so they stay null until assigned.
 */
package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class ListItemViewHolder extends RecyclerViewHolderBase {
    public TextView titleText;
    public ImageButton tickButton;
    public LinearLayout rowLayout;
    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
