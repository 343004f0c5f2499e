// Stand-in for a Giphy SDK animator lambda (the Giphy SDK is not served; the app's code names it
// dialogviews.AttributionAnimatorUpdateListener). Kind 0 moves the attribution panel along with the
// slide animation.
package dialogviews;

import android.animation.ValueAnimator;
import android.view.View;

public final class AttributionAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AttributionDialogView owner;
    public final int kind;

    public AttributionAnimatorUpdateListener(AttributionDialogView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        View panel = owner.attributionView;
        if (panel != null) {
            panel.setTranslationX((Float) animator.getAnimatedValue());
        }
    }
}
