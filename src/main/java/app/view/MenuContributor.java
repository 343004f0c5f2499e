/*
 * Callback that MenuToolbar's contributor list calls in order with the menu being prepared.
 */
package app.view;

import android.view.Menu;

/** Adds to or updates a host's menu before it is shown. */
public interface MenuContributor {
    void onPrepareMenu(Menu menu);
}
