/*
 * Blocks the text-selection action mode of a field. Returning false from onCreateActionMode tells
 * the framework to abort the mode, so no cut, copy or paste menu is shown and the remaining
 * callbacks have no menu to work on.
 */
package app.abha.listeners;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Selection action mode of an ABHA input field. Refusing to create the mode keeps the
 * cut/copy/paste bar from appearing, like the long-press listener beside it. kind 0 is the
 * ABHA-address field of the login screen (target).
 */
public final class ActionModeCallback implements ActionMode.Callback {
    public final Object target;
    public final int kind;

    public ActionModeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false reports that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // false leaves the click unhandled; no items were added, so none can be clicked.
        return false;
    }

    /**
     * Nothing needs releasing, because no state was created.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
