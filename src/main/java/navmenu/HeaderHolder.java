/*
 * Builds the navigation list rows that are not plain items, either by inflating a layout chosen by
 * kind or by wrapping an existing header view.
 */
package navmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrano.aiimsgorakhpur.R;

/**
 * Holder of a row that is not a plain item: kind 1 inflates a separator (padding) row, kind 2 a
 * sub-menu's subheader row; the View form wraps the menu's header view.
 */
public final class HeaderHolder extends ItemHolder {
    public HeaderHolder(int kind, LayoutInflater inflater, ViewGroup parent) {
        // Every kind other than 1 inflates the subheader layout, not just kind 2. Passing false
        // for attachToRoot leaves attaching the row to the list.
        super(inflater.inflate(kind == 1 ? R.layout.design_navigation_item_separator
                : R.layout.design_navigation_item_subheader, parent, false));
    }

    public HeaderHolder(View headerView) {
        super(headerView);
    }
}
