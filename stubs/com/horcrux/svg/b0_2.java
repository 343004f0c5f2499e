// Stand-in for react-native-svg's SVGLength (com.horcrux.svg, renamed b0_2 by the shrinker): a
// length value with its unit, as parsed from an SVG attribute. Only the members the app reads.
package com.horcrux.svg;

public class b0_2 {
    /** The units of SVG lengths, in the order the library declares them. */
    public enum UnitType {
        UNKNOWN, NUMBER, PERCENTAGE, EMS, EXS, PX, CM, MM, IN, PT, PC
    }

    /** The numeric value, in the unit below. */
    public final double a;

    /** The unit of the value. */
    public final UnitType b;

    public b0_2(double value, UnitType unit) {
        this.a = value;
        this.b = unit;
    }
}
