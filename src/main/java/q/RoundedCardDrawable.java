/*
 * A Drawable that paints one anti-aliased rounded rectangle. Bounds changes flow through
 * onBoundsChange into updateBounds, which caches the rectangle that draw uses, so draw does no
 * layout work. The inset changes only when updateBounds runs again, while draw reads cornerRadius
 * directly.
 */
package q;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A CardView's background (the shrinker's name): a rounded rectangle in the card colour. With
 * compat padding it is drawn inside the room kept for the shadow (see CardShadowMetrics).
 */
public class RoundedCardDrawable extends Drawable {
    public float cornerRadius;
    /** The shadow size the padding is worked out from. */
    public float elevation;
    /**
     * When true, the rectangle is inset by the shadow padding, and preventCornerOverlap adds the
     * corner part to that inset.
     */
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Both rectangles are reused on every bounds change instead of being allocated again.
     */
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    public RoundedCardDrawable(int color, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        paint.setColor(color);
    }

    /** Works out the drawn rectangle from bounds (the drawable's own bounds when null). */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            // getBounds() gives the rectangle last set on this drawable.
            bounds = getBounds();
        }
        boundsI.set(bounds);
        if (useCompatPadding) {
            float vertical = CardShadowMetrics.verticalPadding(elevation, cornerRadius, preventCornerOverlap);
            float horizontal = CardShadowMetrics.horizontalPadding(elevation, cornerRadius, preventCornerOverlap);
            // Padding is rounded up so the card never reaches into the shadow room. With elevation
            // 4, radius 8 and corner overlap prevention, 6.34 and 8.34 become insets of 7 and 9 on
            // each side.
            boundsI.inset((int) Math.ceil(horizontal), (int) Math.ceil(vertical));
        }
        // A float copy is kept because drawRoundRect takes a RectF.
        boundsF.set(boundsI);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
