// Stands in for a pan-and-zoom library's axis setting (renamed by the shrinker; the library is not
// served): which axes a gesture may move.
package rs;

public enum b_2 {
    HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL
}
