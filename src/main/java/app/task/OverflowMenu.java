/*
 * Plain state bundle with no logic; every field starts null and is filled in by callers.
 */
package app.task;

import app.menu.MenuModel;

/**
 * The overflow ("more") menu of an action bar: its menu, the view it hangs from, the popup shown
 * and the pending open request (DispatchTask 0).
 */
public final class OverflowMenu {
    public MenuModel menu;
    public Object menuView;
    public MenuPopup overflowPopup;
    // the DispatchTask posted to open the popup; null when none is waiting
    public Object postedOpenRunnable;
}
