/*
 * ProgressResponseListener sums these sizes when usePresetSize is false.
 */
package app.imagecache;

/**
 * Gives the size an item counts for in a size-bounded cache.
 */
public interface ItemMeasurer {
    int measureItem(Object item);
}
