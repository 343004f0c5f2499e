/*
 * A mutable holder of three floats whose fields callers set directly.
 */
package circularreveal;

/**
 * Geometry of a circular reveal: the circle's center and its radius, in the view's pixels.
 */
public final class RevealInfo {
    public float centerX;
    public float centerY;
    public float radius;
}
