/*
 * Exposes two package-private Rect fields of CardView by sitting in its package. Both return the
 * very objects the card holds, so changing them changes the card's state.
 */
package androidx.cardview.widget;

import android.graphics.Rect;

/**
 * Reaches a CardView's package-private padding rectangles: the shadow bounds its delegate last
 * applied and the content padding set on it.
 */
public final class CardViewPadding {
    private CardViewPadding() {
    }

    public static Rect shadowBounds(CardView card) {
        return card.mShadowBounds;
    }

    public static Rect contentPadding(CardView card) {
        return card.mContentPadding;
    }
}
