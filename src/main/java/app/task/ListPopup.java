/*
 * Holds the popup window, the list inside it and the adapter; dismiss is its only behaviour.
 */
package app.task;

import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * A drop-down list in a popup window, shown for the items of an anchoring list view (a spinner).
 */
public class ListPopup {
    public final PopupWindow window;
    // The list inside the popup; null until the popup has been built.
    public DropDownList popup;
    // The view whose items the popup offers; a pick selects it there.
    public AdapterView listView;
    public ListAdapter adapter;

    public ListPopup(PopupWindow window, AdapterView listView, ListAdapter adapter) {
        this.window = window;
        this.listView = listView;
        this.adapter = adapter;
    }

    /**
     * The window is dismissed first, then its content view and the list reference are dropped, so
     * the next show must build a fresh list.
     */
    public void dismiss() {
        window.dismiss();
        window.setContentView(null);
        popup = null;
    }
}
