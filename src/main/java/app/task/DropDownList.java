/*
 * A ListView with one flag. Setting the flag redraws the list, and each draw then clears the
 * selector's state before the rows are drawn.
 */
package app.task;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ListView;

/**
 * The list shown inside a ListPopup. Its selection highlight can be hidden while the user moves
 * through it by touch, and shown again once an item is selected.
 */
public class DropDownList extends ListView {
    public boolean listSelectionHidden;

    public DropDownList(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A hidden selection draws the rows without the selector.
        if (listSelectionHidden) {
            // An empty state set draws the selector in its default look, with no pressed or
            // focused highlight.
            getSelector().setState(new int[0]);
        }
        super.dispatchDraw(canvas);
    }
}
