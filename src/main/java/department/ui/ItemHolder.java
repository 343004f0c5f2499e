/*
 * Groups the three text views and the icon view of one list row in a single object.
 */
package department.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class  ItemHolder {
    public TextView nameView;
    public TextView detailView;
    public TextView valueView;
    public ImageView iconView;
}
