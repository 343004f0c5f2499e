/*
 * Listens to a LottieAnimationView's animator events. In every callback each kind value takes the
 * same steps: a KotlinChecks check on the animator argument, plus a progress change on end.
 * PaymentErrorDialogFragment attaches it with kind 0 to a failure animation played once, so
 * onAnimationEnd runs after that single play.
 */
package app.dialogs;

import android.animation.Animator;

import app.http.KotlinChecks;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final LottieAnimationView animationView;

    public LottieAnimatorListener(LottieAnimationView animationView, int kind) {
        this.kind = kind;
        this.animationView = animationView;
    }

    // When the animation ends it is left parked at 70% progress
    @Override
    public final void onAnimationEnd(Animator animator) {
        int switchingField = this.kind;
        LottieAnimationView lottieAnimationView = this.animationView;
        switch (switchingField) {
            case 0:
                KotlinChecks.checkNotNullParameter(animator, "p0");
                // animationView comes straight from the constructor, so a null view is skipped
                // rather than touched.
                if (lottieAnimationView != null) {
                    // Progress is a 0–1 fraction of the animation, so 0.7f shows the frame 70% of
                    // the way through, e.g. about frame 70 of a 100-frame animation, replacing the
                    // last frame left by the end.
                    lottieAnimationView.setProgress(0.7f);
                }
                return;
            default:
                KotlinChecks.checkNotNullParameter(animator, "p0");
                if (lottieAnimationView != null) {
                    lottieAnimationView.setProgress(0.7f);
                }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // Cancel, repeat and start only run the argument check, for either kind.
                KotlinChecks.checkNotNullParameter(animator, "p0");
                return;
            default:
                KotlinChecks.checkNotNullParameter(animator, "p0");
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                KotlinChecks.checkNotNullParameter(animator, "p0");
                return;
            default:
                KotlinChecks.checkNotNullParameter(animator, "p0");
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                KotlinChecks.checkNotNullParameter(animator, "p0");
                return;
            default:
                KotlinChecks.checkNotNullParameter(animator, "p0");
        }
    }
}
