/*
 * Walks the given list once on run and takes each view out of its parent. run reads only the list.
 */
package updaters;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

/**
 * Drops the pooled views of a stopped surface: each is taken out of its parent so nothing keeps it.
 * Runs on the UI thread.
 */
public final class PooledViewRemover implements Runnable {
    public final List<View> views;
    public final int surfaceId;
    public final int kind;

    public PooledViewRemover(List<View> views, int surfaceId, int kind) {
        this.views = views;
        this.surfaceId = surfaceId;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (View view : views) {
            ViewParent parent = view.getParent();
            // Only a ViewGroup parent can remove a child, so a view with no parent, or with some
            // other kind of parent, is left as it is. An empty list does nothing.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }
}
