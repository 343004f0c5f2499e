/*
 * Plain mutable holder for an item's row, column, label and size.
 */
package app.model4;

public final class ItemInfo {
    public int row;
    public int column;
    public String label;
    public int size;
}
