/*
 * Pairs display text with a code; toString shows only the text.
 */
package app.consult2;

public final class Choice {
    public String text;
    public String code;

    @Override
    public final String toString() {
        return text;
    }
}
