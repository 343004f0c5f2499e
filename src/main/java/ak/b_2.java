/*
 * Declares one abstract size query that subclasses answer in bytes.
 */
package ak;

/**
 * The shrinker's name for the source of a file to upload, as far as its size goes: m gives the
 * size in bytes (0 when it cannot be read).
 */
public abstract class b_2 {
    public abstract long m();
}
