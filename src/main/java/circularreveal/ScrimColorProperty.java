/*
 * Exposes a widget's scrim color as an Integer Property named circularRevealScrimColor. get boxes
 * the widget's int and set unboxes the value, so passing null throws NullPointerException.
 */
package circularreveal;

import android.util.Property;

public final class ScrimColorProperty extends Property<CircularRevealWidget, Integer> {
    public static final ScrimColorProperty CIRCULAR_REVEAL_SCRIM_COLOR =
            new ScrimColorProperty(Integer.class, "circularRevealScrimColor");

    public ScrimColorProperty(Class<Integer> type, String name) {
        super(type, name);
    }

    @Override
    public Integer get(CircularRevealWidget object) {
        return object.getCircularRevealScrimColor();
    }

    @Override
    public void set(CircularRevealWidget object, Integer value) {
        object.setCircularRevealScrimColor(value);
    }
}
