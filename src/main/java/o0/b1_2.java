/*
 * On API levels below 28, routes a key event nobody handled to unhandled-key listeners, keeping
 * each root's state in an a1_2 stored in the root's tag. On ACTION_DOWN, c rebuilds the set of
 * marked views from the process-wide list. dispatchInOrder then walks the tree depth first, last
 * child first, skipping unmarked subtrees, and onUnhandledKeyEvent asks each visited view's
 * listeners. The consumer of a non-modifier ACTION_DOWN is recorded by key code.
 */
package o0;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.razorpay.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The shrinker's name for ViewCompat's own state (androidx.core): the per-view animator map, and the
 * dispatch of an unhandled key event to the views' listeners before the window callback sees it.
 */
public class b1_2 {
    /** The animator handed out for each view. */
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    /**
     * Before API 28, offers the event to the unhandled-key listeners under root (deepest view
     * first) and remembers which view consumed an ACTION_DOWN so it also gets the ACTION_UP.
     * From API 28 the platform does this itself and false is returned.
     */
    public static boolean c(View root, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        // The manager is created on the first event for a root and reused after that, so its state
        // lasts for that root.
        a1_2 manager = (a1_2) root.getTag(R.id.tag_unhandled_key_event_manager);
        if (manager == null) {
            manager = new a1_2();
            root.setTag(R.id.tag_unhandled_key_event_manager, manager);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The marks are rebuilt only on ACTION_DOWN, so later events of the same press see the
            // marks as they were at the down.
            recalcViewsWithListeners(manager);
        }
        View consumer = dispatchInOrder(manager, root, event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // Modifier keys are not recorded. A down that nobody consumes leaves any earlier entry
            // for this key code in place.
            if (consumer != null && !KeyEvent.isModifierKey(keyCode)) {
                if (manager.b == null) {
                    manager.b = new android.util.SparseArray<>();
                }
                manager.b.put(keyCode, new WeakReference<>(consumer));
            }
        }
        return consumer != null;
    }

    private static View dispatchInOrder(a1_2 manager, View view, KeyEvent event) {
        // An unmarked view has no listener anywhere below it, so its whole subtree is skipped. A
        // null set means nothing is marked and nothing is visited.
        if (manager.a == null || !manager.a.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from the last index down, and the first consumer found ends the
            // walk. Example: for a group with children A then B, B's subtree is visited before
            // A's, and the group's own listeners are asked only if neither subtree consumes the
            // event.
            for (int index = group.getChildCount() - 1; index >= 0; index--) {
                View consumer = dispatchInOrder(manager, group.getChildAt(index), event);
                if (consumer != null) {
                    return consumer;
                }
            }
        }
        return onUnhandledKeyEvent(view, event) ? view : null;
    }

    private static boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        ArrayList<?> listeners = (ArrayList<?>) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            // The most recently added listener is asked first
            for (int index = listeners.size() - 1; index >= 0; index--) {
                ViewCompat.OnUnhandledKeyEventListenerCompat listener =
                        (ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(index);
                if (listener.onUnhandledKeyEvent(view, event)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Marks every view with listeners, and all its parents, as worth visiting. */
    private static void recalcViewsWithListeners(a1_2 manager) {
        if (manager.a != null) {
            // Clearing first drops the marks of views that lost their listeners since the last
            // down. If the shared list is empty, the set stays empty or null.
            manager.a.clear();
        }
        // The list is shared by every root, so it is read and pruned under its own lock.
        synchronized (a1_2.d) {
            if (a1_2.d.isEmpty()) {
                return;
            }
            if (manager.a == null) {
                manager.a = new WeakHashMap<>();
            }
            // Walking backward lets dead references be removed by index without skipping the entry
            // that follows.
            for (int index = a1_2.d.size() - 1; index >= 0; index--) {
                View view = a1_2.d.get(index).get();
                if (view == null) {
                    a1_2.d.remove(index);
                } else {
                    manager.a.put(view, Boolean.TRUE);
                    // Every ancestor is marked so the walk from the root can reach the view. The
                    // climb stops at the first parent that is not a View.
                    for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                        manager.a.put((View) parent, Boolean.TRUE);
                    }
                }
            }
        }
    }
}
