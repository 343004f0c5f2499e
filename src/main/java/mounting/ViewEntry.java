/*
 * Groups a mounted view with its integer tag and the listener to hand the view to when it is
 * dropped. All three are fixed at construction.
 */
package mounting;

import android.view.View;

/**
 * A mounted view of a surface with its tag and the manager that created it.
 */
public final class ViewEntry {
    public final int tag;
    public final View view;
    public final ViewDeletedListener manager;

    public ViewEntry(int tag, View view, ViewDeletedListener manager) {
        this.tag = tag;
        this.view = view;
        this.manager = manager;
    }

    /** Told when a view it created is removed for good. */
    public interface ViewDeletedListener {
        void onDropViewInstance(View view);
    }
}
