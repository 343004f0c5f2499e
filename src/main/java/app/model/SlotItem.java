/*
 * Immutable pair of value and label; toString gives the label, so a picker that draws items by
 * toString shows it while value is kept for sending.
 */
package app.model;

/**
 * One choice of the slot screen's picker: the text shown (label) and the value sent when it is
 * picked (value).
 */
public final class SlotItem {
    public final String value;
    public final String label;

    public SlotItem(String value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
