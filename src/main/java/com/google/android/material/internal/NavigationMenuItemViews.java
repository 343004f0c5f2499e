/*
 * Static helpers that change package-private state of NavigationMenuItemView from outside its
 * package: the icon tint, the checkable field, and a full bind from a MenuItemModel.
 */
package com.google.android.material.internal;

import android.content.res.ColorStateList;
import android.view.View;

import menu.MenuItemModel;

/**
 * Reaches the package-private parts of material 1.4's NavigationMenuItemView for
 * app.chat.MultiViewAdapter (a copy of the navigation menu adapter), and binds a MenuItemModel to
 * the view the way NavigationMenuItemView.initialize binds a MenuItemImpl.
 */
public final class NavigationMenuItemViews {
    private NavigationMenuItemViews() {
    }

    public static void setIconTintList(NavigationMenuItemView view, ColorStateList tint) {
        view.setIconTintList(tint);
    }

    /** Sets the view's checkable flag (the field the adapter writes before binding). */
    public static void setCheckableFlag(NavigationMenuItemView view, int flag) {
        // Any nonzero flag means checkable. This writes only the field; the view's checkable state
        // is updated by bind through setCheckable.
        view.checkable = flag != 0;
    }

    public static void bind(NavigationMenuItemView view, MenuItemModel item) {
        // A hidden item is GONE, so it takes no space in the list.
        view.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
        view.setCheckable(item.isCheckable());
        view.setChecked(item.isChecked());
        view.setTitle(item.title);
        view.setIcon(item.getIcon());
        // The title doubles as the content description, so accessibility services read the item's
        // title.
        view.setContentDescription(item.title);
    }
}
