/*
 * Holds one reusable Path. setPath copies the given path's contents into it, so later edits to the
 * caller's path leave the clip unchanged.
 */
package shape;

import android.graphics.Path;

/** Clips a view to a path; ClipOutlineProvider mode 4 uses the path as the view's outline. */
public class PathClipHelper {
    public final Path path = new Path();

    public void setPath(Path clipPath) {
        path.set(clipPath);
    }
}
