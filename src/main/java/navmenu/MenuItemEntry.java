/*
 * Wraps a menu item model as a list row. The constructor leaves needsEmptyIcon false, and it can
 * be set later.
 */
package navmenu;

import menu.MenuItemModel;

/**
 * A menu item's row; needsEmptyIcon reserves icon space when a sibling has an icon.
 */
public final class MenuItemEntry implements MenuEntry {
    public final MenuItemModel menuItem;
    public boolean needsEmptyIcon;

    public MenuItemEntry(MenuItemModel menuItem) {
        this.menuItem = menuItem;
    }
}
