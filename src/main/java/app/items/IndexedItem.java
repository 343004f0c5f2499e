/*
 * A single method returning the item's position as an int.
 */
package app.items;

/**
 * An item that knows its own position in its list.
 */
public interface IndexedItem {
    int getIndex();
}
