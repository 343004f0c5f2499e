/*
 * Holds two constant int arrays in public static fields: firstAttrs with two entries and
 * secondAttrs with seven.
 */
package app.theme;

public abstract class AttrIds {
    public static final int[] firstAttrs = {2130969305, 2130969848};

    public static final int[] secondAttrs = {
            16842931,
            2130969325,
            2130969326,
            2130969327,
            2130969376,
            2130969389,
            2130969390
    };
}
