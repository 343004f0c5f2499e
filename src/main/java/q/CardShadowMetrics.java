/*
 * Stateless helpers that turn a shadow size and a corner radius into the padding around a card.
 * Example: shadow 4 and radius 8 with corner padding give vertical 4 × 1.5 + (1 − cos 45°) × 8 ≈ 6
 * + 2.34 = 8.34 and horizontal 4 + 2.34 = 6.34; without corner padding they give 6 and 4.
 */
package q;

/**
 * The padding a CardView keeps around its card for the shadow (the shrinker's name for the
 * shadow drawable's padding maths): the shadow is 1.5 times deeper below than at the sides, and
 * with corner overlap prevention the part of the corner outside the content adds to it.
 */
public final class CardShadowMetrics {
    /**
     * (1 − cos 45°) × radius is how far the midpoint of a rounded corner's arc lies inside the
     * square corner, measured along each edge.
     */
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private CardShadowMetrics() {
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}
