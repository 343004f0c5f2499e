package app.range;

import app.http.KotlinChecks;

public final class CharRange extends CharProgression {
    static {
        // empty range instance
        new CharRange('\u0001', '\u0000');
    }


    public CharRange(char start, char endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CharRange) {
            CharRange that = (CharRange) other;
            // two empty ranges are equal whatever their bounds
            if (KotlinChecks.compare(this.start, this.last) > 0 && KotlinChecks.compare(that.start, that.last) > 0) {
                return true;
            }
            return this.start == that.start && this.last == that.last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return KotlinChecks.compare(this.start, this.last) > 0 ? -1 : (this.start * 31) + this.last;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.last;
    }
}
