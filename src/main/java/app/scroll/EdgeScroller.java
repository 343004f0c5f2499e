/*
 * Holds the state of one edge auto-scroll: the view whose scrollability is checked, the scroller
 * that moves the list, the timing, and flags asking for a start or a cancel.
 */
package app.scroll;

import android.view.View;

/**
 * Scrolls a list while a touch rests near its top or bottom edge.
 */
public final class EdgeScroller {
    public final View view;
    public final ListScroller recycler;
    public final ScrollAnimation scrollAnim = new ScrollAnimation();
    public boolean isScrolling;
    public boolean needsStart;
    public boolean needsCancel;
    // -1 scrolls up, 1 down
    public int direction;

    public EdgeScroller(View view, ListScroller recycler) {
        this.view = view;
        this.recycler = recycler;
    }

    /**
     * False when direction is 0 or the view cannot move that way, for example direction 1 when the
     * list is already at its bottom.
     */
    public boolean canScroll() {
        return direction != 0 && view.canScrollVertically(direction);
    }
}
