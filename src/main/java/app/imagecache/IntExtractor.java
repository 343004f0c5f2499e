/*
 * A one-method mapping from an untyped item to an int.
 */
package app.imagecache;

/**
 * Reads one int out of an item, e.g. its position.
 */
public interface IntExtractor {
    int extract(Object item);
}
