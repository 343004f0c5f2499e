/*
 * Maps a JavaTypeFlexibility value to a fixed branch number with a switch; the mapping lives only
 * in this switch and does not follow the enum's ordinals.
 */
package app.util;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;

/**
 * The branch index of a "when" over an enum, as the compiler's WhenMappings table gives it: the
 * branches are numbered in the order the "when" lists the values, not by the values' ordinals.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** Lower bound 0 and upper bound 1 (one shared branch), inflexible 2. */
    public static int ordinal(JavaTypeFlexibility flexibility) {
        // Any other value, INFLEXIBLE included, falls to 2; a null argument throws
        // NullPointerException from the switch.
        switch (flexibility) {
            case FLEXIBLE_LOWER_BOUND:
                return 0;
            case FLEXIBLE_UPPER_BOUND:
                return 1;
            default:
                return 2;
        }
    }
}
