package o0;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The shrinker's name for the per-root manager of unhandled key events (androidx.core ViewCompat,
 * before API 28). One is kept in the root view's tag: the views under the root that hold
 * unhandled-key listeners, the key codes captured by the view that consumed their ACTION_DOWN, and
 * the last event seen before the hierarchy (so each event is looked at once).
 */
public class a1_2 {
    /** Every view, process-wide, that has registered unhandled-key listeners. */
    public static final ArrayList<WeakReference<View>> d = new ArrayList<>();

    /** Views under this root that hold listeners, or parents of such views. */
    public WeakHashMap<View, Boolean> a;

    /** Key code to the view that consumed its ACTION_DOWN; that view gets the ACTION_UP. */
    public SparseArray<WeakReference<View>> b;

    /** The last event dispatched before the view hierarchy. */
    public WeakReference<KeyEvent> c;
}
