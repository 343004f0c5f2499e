/*
 * Inclusive int range built on IntProgression, using its first and last fields. Bounds checks,
 * equality, hashing and printing look only at first and last.
 */
package app.range;

public final class IntRange extends IntProgression {
    /**
     * 1..0 has first greater than last, so it is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    public final boolean contains(int value) {
        // Tests only the bounds, not the step: for 1..5 with step 2, contains(2) is true.
        return this.first <= value && value <= this.last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Every pair of empty ranges is equal whatever their bounds, and the step never takes
            // part in equality.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            if (this.first == ((IntRange) other).first && this.last == ((IntRange) other).last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All empty ranges hash to -1, which matches equals treating them as equal. Otherwise 2..4
        // hashes to 2*31+4 = 66.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
