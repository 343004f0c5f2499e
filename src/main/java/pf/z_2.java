/*
 * An immutable key for media periods. The one-argument constructor makes the id of a plain content
 * period with -1 in all four numbers. equals and hashCode cover the same five fields, so ids work
 * as map and set keys.
 */
package pf;

/**
 * The shrinker's name for the player's media period id: a is the period's uid in its timeline; b
 * the ad group and c the ad in it (both -1 outside an ad), d the window sequence number and e the
 * index of the next ad group after the period's content (-1 for none). Ids are equal when all five
 * are equal.
 */
public class z_2 {
    public final Object a;
    public final int b;
    public final int c;
    public final long d;
    public final int e;

    public z_2(Object periodUid) {
        this(periodUid, -1, -1, -1L, -1);
    }

    public z_2(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.a = periodUid;
        this.b = adGroupIndex;
        this.c = adIndexInAdGroup;
        this.d = windowSequenceNumber;
        this.e = nextAdGroupIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof z_2)) {
            return false;
        }
        z_2 id = (z_2) other;
        // Objects.equals lets a null uid match another null uid.
        return java.util.Objects.equals(a, id.a) && b == id.b && c == id.c && d == id.d && e == id.e;
    }

    @Override
    public int hashCode() {
        // Hashing the same five fields keeps equal ids at equal hashes, as equals requires.
        return java.util.Objects.hash(a, b, c, d, e);
    }
}
