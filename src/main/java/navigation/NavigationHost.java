/*
 * Holds one mutable listener slot. A null itemSelectedListener means item picks reach no one.
 */
package navigation;

import android.view.MenuItem;

/**
 * A navigation view's owner side: the listener told when the user picks an item.
 */
public class NavigationHost {
    /** Returns true to show the item as selected; null when nobody listens. */
    public interface ItemSelectedListener {
        boolean onItemSelected(MenuItem item);
    }

    public ItemSelectedListener itemSelectedListener;
}
