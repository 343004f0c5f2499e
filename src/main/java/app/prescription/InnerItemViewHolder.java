/*
 * Holds the title, tick button and background layout of one diagnosis-item row that
 * MultiTypeAdapter builds and colours for viewType 1.
 */
package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class InnerItemViewHolder extends RecyclerViewHolderBase {
    public InnerItemViewHolder(View itemView) {
        super(itemView);
    }
    public TextView titleText;
    public ImageButton tickButton;
    public LinearLayout rowLayout;
}
