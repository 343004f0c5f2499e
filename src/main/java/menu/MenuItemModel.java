/*
 * A plain mutable item: groupId and title are fixed at construction, subMenu is a public field,
 * and the state setters only store their value. Visible starts true and the other flags start
 * false. setChecked changes only this item, so unchecking the rest of an exclusive group is left
 * to the caller.
 */
package menu;

import android.graphics.drawable.Drawable;

/**
 * One item of a navigation menu: title, icon, group, the sub-menu it opens (if any) and its
 * visible, checkable and checked state. An exclusive-checkable item is one of a group of which
 * only one may be checked.
 */
public class MenuItemModel {
    public final int groupId;
    public final CharSequence title;
    public MenuModel subMenu;
    private Drawable icon;
    private boolean visible = true;
    private boolean checkable;
    private boolean checked;
    private boolean exclusiveCheckable;

    public MenuItemModel(int groupId, CharSequence title, Drawable icon) {
        this.groupId = groupId;
        this.title = title;
        this.icon = icon;
    }

    public boolean hasSubMenu() {
        // A sub-menu counts as present even when it has no visible items.
        return subMenu != null;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setExclusiveCheckable(boolean exclusive) {
        this.exclusiveCheckable = exclusive;
    }
}
