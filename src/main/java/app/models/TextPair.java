/*
 * Pairs a code with a label; toString returns only the label, so list displays show the label.
 */
package app.models;

public final class TextPair {
    public final String code;
    public final String label;
    public TextPair(String code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override public String toString() {
        return label;
    }
}
