package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import v1.x1_2;

/**
 * Holds the title, tick button and row layout of one selectable list row.
 */
public final class ListItemViewHolder extends x1_2 {
    public TextView titleText;
    public ImageButton tickButton;
    public LinearLayout rowLayout;
    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
