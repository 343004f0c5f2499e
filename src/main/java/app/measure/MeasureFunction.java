/*
 * Single callback that sizes content from two bounds, each paired with its MeasureMode.
 */
package app.measure;

/**
 * Measures content for the given width and height bounds; the result packs the measured width and
 * height into one long (width in the high 32 bits).
 */
public interface MeasureFunction {
    long measure(float width, MeasureMode widthMode, float height, MeasureMode heightMode);
}
