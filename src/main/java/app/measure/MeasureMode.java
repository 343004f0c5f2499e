/*
 * Three kinds of bound; ordinal() follows declaration order, with UNDEFINED as 0.
 */
package app.measure;

/**
 * How a measured size is bound: not at all, exactly, or at most the given size.
 */
public enum MeasureMode {
    UNDEFINED,
    EXACTLY,
    AT_MOST
}
