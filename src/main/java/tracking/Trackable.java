package tracking;

/**
 * Marks the merged helper objects whose kind-specific work the app tracks; it adds no methods.
 */
public interface Trackable {
}
