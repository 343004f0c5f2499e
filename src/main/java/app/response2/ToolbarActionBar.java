/*
 * Pairs a toolbar with the window callback that fills its menu. createMenu hands back the
 * toolbar's own Menu rather than a new one, so whatever is added there appears on the toolbar.
 */
package app.response2;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar used as the action bar: its menu is filled by the window callback.
 */
public final class ToolbarActionBar {
    public final Toolbar toolbar;
    public final Window.Callback callback;

    public ToolbarActionBar(Toolbar toolbar, Window.Callback callback) {
        this.toolbar = toolbar;
        this.callback = callback;
    }

    public Menu createMenu() {
        return toolbar.getMenu();
    }
}
