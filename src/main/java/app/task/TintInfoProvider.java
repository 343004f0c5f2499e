/*
 * Holds only the kind given at construction, which cannot change.
 */
package app.task;

/**
 * The source of the default tints DrawableManagerDelegate applies; kind 0 is the app-wide set.
 */
public final class TintInfoProvider {
    public final int kind;

    public TintInfoProvider(int kind) {
        this.kind = kind;
    }
}
