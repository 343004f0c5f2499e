/*
 * Holds the views of one slip card as public fields. The constructor only passes the item view to
 * the base class, and nothing here assigns the fields, so they stay null until set from outside.
 */
package app.selsaza;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.RecyclerViewHolderBase;

public final class SlipViewHolder extends RecyclerViewHolderBase {
    public CardView card;
    public ImageView icon;
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;
    public TextView nameText;
    public TextView departmentText;
    public TextView statusText;

    public SlipViewHolder(View itemView) {
        super(itemView);
    }
}
