/*
 * Declares the reveal state a widget exposes for animation: its RevealInfo, its scrim color and an
 * overlay drawable.
 */
package circularreveal;

import android.graphics.drawable.Drawable;

public interface CircularRevealWidget extends RevealTarget {
   RevealInfo getRevealInfo();

   void setRevealInfo(RevealInfo revealInfo);

   int getCircularRevealScrimColor();

   void setCircularRevealScrimColor(int color);

   void setCircularRevealOverlayDrawable(Drawable drawable);
}
