/*
 * Exposes a widget's RevealInfo as an animatable Property named circularReveal. It reads and
 * writes through the widget's getter and setter, so an animator using RevealInfoEvaluator can
 * drive it.
 */
package circularreveal;

import android.util.Property;

public final class RevealInfoProperty extends Property<CircularRevealWidget, RevealInfo> {
    public static final RevealInfoProperty CIRCULAR_REVEAL = new RevealInfoProperty(RevealInfo.class, "circularReveal");

    public RevealInfoProperty(Class<RevealInfo> type, String name) {
        super(type, name);
    }

    @Override
    public RevealInfo get(CircularRevealWidget object) {
        return object.getRevealInfo();
    }

    @Override
    public void set(CircularRevealWidget object, RevealInfo value) {
        object.setRevealInfo(value);
    }
}
