/*
 * Three public fields with no logic. Nothing here keeps selectedId matched to an item in menu, and
 * any field may be null or zero.
 */
package app.task;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * A menu presenter's state as its popup callback (app.dispatch3.CallbackDispatcher) reads it: the
 * presenter's own menu, the id of the sub-menu item last opened, and the callback told when a menu
 * closes or a sub-menu opens.
 */
public class TaskMenu {
    public MenuBuilder menu;
    public int selectedId;
    public MenuPresenter.Callback onCloseMenu;
}
