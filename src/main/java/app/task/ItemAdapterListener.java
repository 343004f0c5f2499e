/*
 * Two reads on an untyped item; implementations cast it themselves.
 */
package app.task;

/** Reads the size and the checked flag of an item (an ItemInfo for app.callbacks2.ResponseHandler). */
public interface ItemAdapterListener {
    int getSize(Object item);

    boolean isChecked(Object item);
}
