/*
 * Comparator over Long values built on Long.compare, reversing the operands for descending order.
 * The outer and inner switches branch on the same value, so a alone decides the result.
 */
package ba;

import java.util.Comparator;

public final class k_2 implements Comparator {
    public final int a;

    public k_2(int order) {
        this.a = order;
    }

    // Mode 0 sorts ascending, any other mode descending.
    @Override
    public final int compare(Object first, Object second) {
        int order = this.a;
        // Both arguments must be Long; a null throws NullPointerException on unboxing. With order
        // 0, comparing 3 to 5 gives -1; with order 1, it gives 1.
        Long left = (Long) first;
        Long right = (Long) second;
        switch (order) {
            case 0:
                switch (order) {
                    case 0:
                        return Long.compare(left.longValue(), right.longValue());
                    default:
                        return Long.compare(right.longValue(), left.longValue());
                }
            default:
                switch (order) {
                    case 0:
                        return Long.compare(left.longValue(), right.longValue());
                    default:
                        return Long.compare(right.longValue(), left.longValue());
                }
        }
    }
}
