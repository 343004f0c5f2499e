/*
 * Plain mutable counters. g divided by e gives the mean offset in microseconds when e is above
 * zero.
 */
package pe;

/**
 * The shrinker's name for a decoder's counters, as far as the analytics code reads them: e is how
 * many video frame processing offsets were added up, g their sum in microseconds.
 */
public final class f_2 {
    public int e;
    public long g;
}
