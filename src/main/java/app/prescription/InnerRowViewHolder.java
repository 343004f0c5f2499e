/*
 * Holds the title, tick button and background layout of one chief-complaint row that
 * MultiTypeAdapter builds and colours for viewType 0.
 */
package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class InnerRowViewHolder extends RecyclerViewHolderBase {
    public InnerRowViewHolder(View itemView) {
        super(itemView);
    }
    public TextView titleText;
    public ImageButton tickButton;
    public LinearLayout rowLayout;


}
