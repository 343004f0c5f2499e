/*
 * Toolbar subclass that keeps the menu callback passed through setMenuCallbacks and holds a
 * thread-safe list of MenuContributor objects. Contributors.prepare walks that list and lets each
 * contributor change the menu.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Toolbar that keeps the menu callback it is given (l0) and a list of menu contributors (d0) that
 * prepare its menu, for app.callbacks3.ResponseHandler's menu roles.
 */
public class MenuToolbar extends Toolbar {
    /**
     * Null until setMenuCallbacks runs; after that it holds the latest menu callback.
     */
    public MenuBuilder.Callback l0;
    public final Contributors d0 = new Contributors();

    /** The menu contributors of a toolbar. */
    public static final class Contributors {
        /**
         * Copy-on-write, so contributors can be added or removed while prepare is looping; the
         * loop sees the list as it was when the loop began.
         */
        public final CopyOnWriteArrayList<MenuContributor> menuProviders = new CopyOnWriteArrayList<>();

        public void prepare(Menu menu) {
            for (MenuContributor contributor : menuProviders) {
                contributor.onPrepareMenu(menu);
            }
        }
    }

    public MenuToolbar(Context context) {
        super(context);
    }

    public MenuToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback) {
        super.setMenuCallbacks(presenterCallback, menuCallback);
        // Only the menu callback is kept; the presenter callback is passed on to the Toolbar and
        // not stored.
        this.l0 = menuCallback;
    }
}
