/*
 * Takes length first but passes (type, length) to the parent; the type is not checked.
 */
package app.map;

/** A stroke pattern element that has a length: a dash (type 0) or a gap (type 1). */
public final class SizedPatternItem extends StrokePatternItem {
    public SizedPatternItem(float length, int type) {
        super(type, length);
    }
}
