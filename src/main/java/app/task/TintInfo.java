/*
 * Plain tint record; the flags, not null checks, say which of the two values applies.
 */
package app.task;

/**
 * A tint to apply to a drawable: a colour state list and a PorterDuff mode, each only when its
 * flag is set.
 */
public final class TintInfo {
    public Object tintList;
    public Object tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}
