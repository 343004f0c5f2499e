/*
 * Plain holder for two ActionMenuView callbacks; both fields are public, mutable and null until
 * assigned.
 */
package app.ui4;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

/**
 * The two callbacks an ActionMenuView is given (setOnMenuItemClickListener and setMenuCallbacks),
 * which androidx keeps private: ResponseHandler forwards its menu's item picks and mode changes to
 * them.
 */
public final class ActionMenuCallbacks {
    public ActionMenuView.OnMenuItemClickListener onMenuItemClickListener;
    public MenuBuilder.Callback menuBuilderCallback;
}
