/*
 * Holds items in insertion order in a public list. The two visibility methods scan it on every
 * call and return fresh results.
 */
package menu;

import java.util.ArrayList;

/**
 * A menu (or sub-menu) of the navigation drawer: its items in order.
 */
public class MenuModel {
    public final ArrayList<MenuItemModel> items = new ArrayList<>();

    /**
     * Indexes all items, hidden ones included, so an index taken from getVisibleItems may point
     * elsewhere. An index out of range throws IndexOutOfBoundsException.
     */
    public MenuItemModel getItem(int index) {
        return items.get(index);
    }

    /** The items that are shown, in order. */
    public ArrayList<MenuItemModel> getVisibleItems() {
        ArrayList<MenuItemModel> visible = new ArrayList<>();
        for (MenuItemModel item : items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    public boolean hasVisibleItems() {
        for (MenuItemModel item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
