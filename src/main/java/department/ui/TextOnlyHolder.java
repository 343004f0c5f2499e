/*
 * Groups three text views of one list row in a single object.
 */
package department.ui;

import android.widget.TextView;

public final class  TextOnlyHolder {
    public TextView primaryView;
    public TextView secondaryView;
    public TextView tertiaryView;

}
