/*
 * A MenuBuilder subclass that adds nothing and only passes the context to the AppCompat
 * constructor.
 */
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu of a navigation view (the shrinker's name for its MenuBuilder).
 */
public class NavigationMenu extends MenuBuilder {
    public NavigationMenu(Context context) {
        super(context);
    }
}
