/*
 * Interpolates linearly between two RevealInfo values for an animator and writes the result into
 * one reused object.
 */
package circularreveal;

import android.animation.TypeEvaluator;

public final class RevealInfoEvaluator implements TypeEvaluator {

    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();
    public final RevealInfo result = new RevealInfo();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        RevealInfo start = (RevealInfo) startValue;
        RevealInfo end = (RevealInfo) endValue;
        // For example, a start radius of 0, an end radius of 100 and a fraction of 0.25 give
        // 0*0.75+100*0.25 = 25.
        result.centerX = start.centerX * (1 - fraction) + end.centerX * fraction;
        result.centerY = start.centerY * (1 - fraction) + end.centerY * fraction;
        result.radius = start.radius * (1 - fraction) + end.radius * fraction;
        return result;
    }
}
