/*
 * A static holder of constants that alias Lottie's transform property keys under short names.
 * Lottie matches a property by identity, so each field must be the very object LottieProperty
 * declares; a new Float with the same value would not be recognised. The private constructor
 * prevents instances.
 */
package property;

import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.ScaleXY;

/**
 * The transform properties that PrescriptionDraft.addAnimator binds, under the short names its
 * callers use; each is Lottie's own LottieProperty key, so properties still compare by reference.
 */
public final class AnimationProperty {
    public static final PointF PIVOT = LottieProperty.TRANSFORM_ANCHOR_POINT;
    public static final PointF TRANSLATE = LottieProperty.TRANSFORM_POSITION;
    public static final Float TRANSLATE_X = LottieProperty.TRANSFORM_POSITION_X;
    public static final Float TRANSLATE_Y = LottieProperty.TRANSFORM_POSITION_Y;
    public static final ScaleXY SCALE = LottieProperty.TRANSFORM_SCALE;
    public static final Float ROTATE = LottieProperty.TRANSFORM_ROTATION;
    public static final Integer OPACITY = LottieProperty.TRANSFORM_OPACITY;
    public static final Float ALPHA = LottieProperty.TRANSFORM_START_OPACITY;
    public static final Float COLOR = LottieProperty.TRANSFORM_END_OPACITY;
    public static final Float SKEW = LottieProperty.TRANSFORM_SKEW;
    public static final Float SKEW_ANGLE = LottieProperty.TRANSFORM_SKEW_ANGLE;

    private AnimationProperty() {
    }
}
