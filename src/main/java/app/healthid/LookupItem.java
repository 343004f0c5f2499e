package app.healthid;

/**
 * A single lookup item (district): code and display label.
 * toString returns the label, so an adapter shows the label.
 * */

public final class LookupItem {
    public String code;
    public String label;

    @Override
    public final String toString() {
        // Adapters show the label, and code is kept for matching and submission.
        return label;
    }
}
