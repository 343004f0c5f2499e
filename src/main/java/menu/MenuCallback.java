/*
 * Both methods receive the NavigationMenu as holder, so one callback can serve more than one menu.
 */
package menu;

import android.view.MenuItem;

/**
 * The menu's callback: told when an item is picked (true when the pick was handled) and when the
 * menu changes mode.
 */
public interface MenuCallback {
    boolean onItemSelected(NavigationMenu holder, MenuItem item);

    void bind(NavigationMenu holder);
}
