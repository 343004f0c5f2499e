/*
 * Immutable pair of type and length; the type is not checked, so any int is accepted.
 */
package app.map;

/**
 * One element of a stroke pattern: type 0 is a dash, 1 a gap, and length is in pixels.
 */
public class StrokePatternItem {
    public final int type;
    public final float length;

    public StrokePatternItem(int type, float length) {
        this.type = type;
        this.length = length;
    }
}
