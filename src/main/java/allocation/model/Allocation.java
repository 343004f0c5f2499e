/*
 * Immutable value holding one long allocation amount. Equality and hashing use only that number,
 * and toString renders the JSON text produced by AllocatedSerializer.
 */
package allocation.model;

import java.util.Arrays;

public final class Allocation {
    public final long allocated;

    public Allocation(long allocated) {
        this.allocated = allocated;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This is an exact class match rather than instanceof, so only another Allocation can
        // compare equal.
        if (obj.getClass().equals(Allocation.class)) {
            Allocation temp = (Allocation) obj;
            return allocated == temp.allocated;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] objArr;
        objArr = new Object[]{Long.valueOf(allocated)};
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        return AllocatedSerializer.INSTANCE.serialize(this, false);
    }
}
