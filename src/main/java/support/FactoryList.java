/*
 * Copies the given list on construction and wraps the copy read-only, so later changes to the
 * caller's list are not seen and users of factories cannot modify it.
 */
package support;

import com.facebook.imagepipeline.drawable.DrawableFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A fixed list of drawable factories, tried in order. */
public final class FactoryList {
    public final List<DrawableFactory> factories;

    public FactoryList(List<DrawableFactory> factories) {
        // A null list throws NullPointerException from the ArrayList copy.
        this.factories = Collections.unmodifiableList(new ArrayList<>(factories));
    }
}
