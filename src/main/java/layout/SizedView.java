/*
 * Adds three public int fields to a plain View; nothing here assigns them, so each one stays 0
 * until a caller sets it.
 */
package layout;

import android.content.Context;
import android.view.View;

/**
 * A view that remembers the height it was declared with (a size in pixels, -1 for match parent,
 * -2 for wrap content, 0 for unset) and its start and end paddings, so a SizeProvider can work
 * out the size it should fill in its parent.
 */
public class SizedView extends View {
    public int layoutHeight;
    public int startPadding;
    public int endPadding;

    public SizedView(Context context) {
        super(context);
    }
}
