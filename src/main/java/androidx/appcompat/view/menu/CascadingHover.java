/*
 * Gives callers outside androidx.appcompat.view.menu the CascadingMenuPopup state needed to delay
 * a submenu open on hover. Popups and menu entries are passed as Object and cast back, so each
 * helper expects exactly the types CascadingMenuPopup holds. openSubMenu reads the next entry's
 * menu when the Runnable is built, not when it runs. A deeper menu that changes in between is
 * therefore not seen.
 */
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.view.MenuItem;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reaches CascadingMenuPopup's package-private hover state for the item hover listener in
 * app.screens.ResponseHandler: the handler that delays submenu opens, the menus now showing, and
 * the delayed open itself.
 */
public final class CascadingHover {
    private CascadingHover() {
    }

    /** The popup's handler for delayed submenu opens. */
    public static Handler hoverHandler(Object popup) {
        return ((CascadingMenuPopup) popup).mSubMenuHoverHandler;
    }

    /** The popup's showing menus, outermost first (CascadingMenuInfo entries). */
    public static List<?> showingMenus(Object popup) {
        return ((CascadingMenuPopup) popup).mShowingMenus;
    }

    /**
     * The menu of one showing-menus entry. CascadingMenuInfo is a private nested class, so its
     * public menu field is read reflectively; null for no entry.
     */
    public static MenuBuilder menuOf(Object info) {
        if (info == null) {
            return null;
        }
        try {
            Field menu = info.getClass().getField("menu");
            // The declaring class is private, so getField still finds the public field, but
            // reading it needs the access check lifted.
            menu.setAccessible(true);
            return (MenuBuilder) menu.get(info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CascadingMenuInfo without a menu field", e);
        }
    }

    /**
     * The delayed open: closes the next-deeper showing menu (nextInfo, may be null) at once, then
     * opens the hovered item's submenu when the item is enabled and has one.
     */
    public static Runnable openSubMenu(Object popup, Object nextInfo, MenuItem item, MenuBuilder menu) {
        CascadingMenuPopup cascading = (CascadingMenuPopup) popup;
        MenuBuilder next = menuOf(nextInfo);
        return () -> {
            if (next != null) {
                // The flag is raised only for this one close and lowered right after, so only this
                // dismissal of the deeper menu sees it set.
                cascading.mShouldCloseImmediately = true;
                next.close(false);
                cascading.mShouldCloseImmediately = false;
            }
            if (item.isEnabled() && item.hasSubMenu()) {
                menu.performItemAction(item, 4);
            }
        };
    }
}
