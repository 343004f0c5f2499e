/*
 * Immutable code and name pair; because toString returns name, a spinner whose adapter draws items
 * by toString shows the name, and the code stays available for sending.
 */
package app.model;

/**
 * A choice of a spinner filled from the server: its code, sent back when it is chosen, and its
 * name, which is what the spinner shows.
 */
public class SpinnerOptionItem {
    public final String code;
    public final String name;

    public SpinnerOptionItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
