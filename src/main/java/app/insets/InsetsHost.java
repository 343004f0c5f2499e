/*
 * Subclasses read the three public inset fields in applyInsets; no bottom inset is kept.
 */
package app.insets;

/**
 * A view holder of the left, top and right window insets last applied to it; applyInsets lays the
 * host out again with them.
 */
public abstract class InsetsHost {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public abstract void applyInsets();
}
