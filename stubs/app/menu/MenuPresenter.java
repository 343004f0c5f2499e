// Stands in for the menu callback of a shrunk support library (MenuBuilder.Callback): told when an
// item of the menu is picked and when the menu changes mode.
package app.menu;

import android.view.MenuItem;

public interface MenuPresenter {
    boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem);

    void onMenuOpened(MenuModel menu);
}
