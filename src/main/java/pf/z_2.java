package pf;

/**
 * The shrinker's name for the player's media period id: the period's uid in its timeline. Ids are
 * equal when their uids are equal.
 */
public class z_2 {
    public final Object periodUid;

    public z_2(Object periodUid) {
        this.periodUid = periodUid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof z_2 && java.util.Objects.equals(periodUid, ((z_2) other).periodUid);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(periodUid);
    }
}
