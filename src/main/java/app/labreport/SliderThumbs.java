/*
 * Stands in for a drawable thumb on a Material Slider by reading only the drawable's intrinsic
 * width; the drawable itself is never drawn.
 */
package app.labreport;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.material.slider.Slider;

/**
 * Material 1.4's Slider cannot draw a thumb from a drawable (setCustomThumbDrawable came later):
 * the thumb is sized to the drawable's width instead and its halo removed, so it reads as a marker.
 */
public final class SliderThumbs {
    private SliderThumbs() {
    }

    public static void setCustomThumbDrawable(Slider slider, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(slider.getContext(), drawableRes);
        int width = drawable == null ? 0 : drawable.getIntrinsicWidth();
        // Half the width becomes the radius, with a floor of 1. A 24-pixel drawable gives radius
        // 12. A missing drawable, or one with no intrinsic width (-1 or 0), gives 1.
        slider.setThumbRadius(Math.max(1, width / 2));
        slider.setHaloRadius(0);
    }
}
