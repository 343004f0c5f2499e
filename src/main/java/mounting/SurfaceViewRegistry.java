/*
 * Per-surface bookkeeping: a concurrent map from view tag to ViewEntry, a plain list of pending
 * views, and untyped slots for the surface context and the managers. The map is a
 * ConcurrentHashMap, so it can be read and written from more than one thread; pendingViews is a
 * plain ArrayList.
 */
package mounting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The views mounted for one React surface, by tag. On stop the entries are deleted and the
 * references dropped; erasedTags keeps the tags that existed.
 */
public final class SurfaceViewRegistry {
    public final int surfaceId;
    public ConcurrentHashMap<Integer, ViewEntry> viewsByTag = new ConcurrentHashMap<>();
    public Set erasedTags;
    public Object surfaceContext;
    public Object viewManagerRegistry;
    public Object rootViewManager;
    public final List<Object> pendingViews = new ArrayList<>();
    /** Views kept for reuse. */
    public com.facebook.react.uimanager.x1_2 viewPool = new com.facebook.react.uimanager.x1_2();

    public SurfaceViewRegistry(int surfaceId) {
        this.surfaceId = surfaceId;
    }

    /** Lets the view's manager release the view. */
    public static void onViewDeleted(ViewEntry entry) {
        // The manager and the view must both be present; an entry that lacks either is skipped
        // without error.
        if (entry.manager != null && entry.view != null) {
            entry.manager.onDropViewInstance(entry.view);
        }
    }
}
