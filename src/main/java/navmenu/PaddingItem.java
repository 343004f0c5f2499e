/*
 * An immutable gap row. Both paddings are fixed at construction, and no range is checked.
 */
package navmenu;

/**
 * A gap between groups of the navigation menu, with its top and bottom padding in pixels.
 */
public final class PaddingItem implements MenuEntry {
    public final int top;
    public final int bottom;

    public PaddingItem(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
