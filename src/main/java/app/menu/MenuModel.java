/*
 * Holds a single public callback for menu-mode changes; it is null until assigned.
 */
package app.menu;

/**
 * An action menu; its callback is told when the menu switches between action and overflow modes.
 */
public class MenuModel {
    public Callback callback;

    public interface Callback {
        void onMenuModeChange(MenuModel menu);
    }
}
