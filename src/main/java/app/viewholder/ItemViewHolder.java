/*
 * Holds the name and detail text views of one list row.
 */
package app.viewholder;

import android.widget.TextView;

public final class ItemViewHolder {
    public TextView nameView;
    public TextView detailView;
}
