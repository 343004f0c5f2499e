// Stands in for a library comparator (renamed by the shrinker; not used by the app's screens) that
// orders cached bitmap entries by their order value, lowest first, so the oldest go first.
package u;

import java.util.Comparator;

public final class f_2 implements Comparator<Object> {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((cd.a_2) first).a, ((cd.a_2) second).a);
    }
}
