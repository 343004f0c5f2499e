/*
 * An immutable bundle of a layout, a side gravity and that side's drag helper; it has no behaviour
 * of its own.
 */
package app.drawer;

/**
 * What a drawer peek works on: the layout, the side (gravity 3 left, 5 right) and its drag helper.
 */
public final class DrawerPeekRunnable {
    public final PeekDrawerLayout drawerLayout;
    public final int gravity;
    public final EdgeDragHelper dragHelper;

    public DrawerPeekRunnable(PeekDrawerLayout drawerLayout, int gravity, EdgeDragHelper dragHelper) {
        this.drawerLayout = drawerLayout;
        this.gravity = gravity;
        this.dragHelper = dragHelper;
    }
}
