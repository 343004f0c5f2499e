/*
 * Adds nothing to ItemHolder; the type alone marks a row as a plain item.
 */
package navmenu;

import android.view.View;

/**
 * Holder of a plain menu item row (a NavigationMenuItemView).
 */
public final class NavItemHolder extends ItemHolder {
    public NavItemHolder(View itemView) {
        super(itemView);
    }
}
