/*
 * Wraps one window, registers itself among the live delegates as it is built, and relays closing
 * of the action menu to the window's callback.
 */
package app.response2;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The window side of an activity's action bar: its window, and closing the action menu, which tells
 * the window callback that the action-bar panel closed.
 */
public class DelegateImpl extends LocaleManagerHolder {
    public final Window window;
    // the context of the window; its system services serve the app-locale sync
    public final Context context;
    /**
     * Reentry guard: if onPanelClosed leads back into closeActionMenu, the nested call returns at
     * once instead of notifying again.
     */
    private boolean closingActionMenu;

    public DelegateImpl(Window window) {
        this.window = window;
        this.context = window.getContext();
        // Done in the constructor, so every instance is tracked from creation, held only through a
        // weak reference.
        addActiveDelegate(this);
    }

    public void closeActionMenu(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        // With no callback the notice is skipped, but the guard is still cleared.
        if (callback != null) {
            // 108 is FEATURE_SUPPORT_ACTION_BAR.
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
