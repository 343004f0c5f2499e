// Stands in for a library's parcelable rectangle (renamed by the shrinker; not used by the app's
// screens): the four edges, in pixels.
package bounds;

public final class RectBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
