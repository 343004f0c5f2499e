/*
 * Stores the target view, bounds and radius in public fields that an outline provider reads, and
 * asks the view to rebuild its outline after each change.
 */
package shape;

import android.graphics.RectF;
import android.view.View;

/**
 * Clips a view to rounded bounds: the view being clipped, the bounds of the clip and its corner
 * radius. ClipOutlineProvider mode 3 turns them into the view's outline.
 */
public class RectClipHelper {
    public View clipTarget;
    public final RectF bounds = new RectF();
    public float cornerRadius;

    /** Sets the clip for the view; the outline is rebuilt at once. */
    public void setClip(View view, RectF clipBounds, float radius) {
        clipTarget = view;
        // set copies the values, so the caller may reuse its RectF afterwards.
        bounds.set(clipBounds);
        cornerRadius = radius;
        // A null view still updates the stored bounds and radius; only the outline refresh is
        // skipped.
        if (view != null) {
            view.invalidateOutline();
        }
    }
}
