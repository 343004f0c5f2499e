/*
 * Holds two final references that are set once in the constructor; either may be null.
 */
package app.response3;

/**
 * Two values kept together.
 */
public final class PairedValue {
    public final Object first;
    public final Object second;

    public PairedValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
