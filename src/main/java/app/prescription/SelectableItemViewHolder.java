/*
 * Holds the title, tick button and layout of one code-item row that MultiTypeAdapter builds for
 * any viewType other than 0, 1 and 2.
 */
package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class SelectableItemViewHolder extends RecyclerViewHolderBase {
    public TextView titleText;
    public ImageButton tickButton;
    public LinearLayout rowLayout;


    public SelectableItemViewHolder(View itemView) {
        super(itemView);
    }
}
