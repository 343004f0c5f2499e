package app.onboarding;

import android.view.animation.Animation;

import com.lanrano.aiimsgeneric.onboarding.OnBoardingActivity;

/**
 * action 0 is the show animation; any other value is the hide animation.
 */
public final class OnboardingAnimationListener implements Animation.AnimationListener {
    public final int action;
    public final OnBoardingActivity activity;

    public OnboardingAnimationListener(OnBoardingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No implementation needed for onAnimationRepeat
    }

    @Override
    public void onAnimationStart(Animation animation) {
        int i = this.action;
        OnBoardingActivity onBoardingActivity = this.activity;
        // Showing happens at start so the button is visible while it slides up. Hiding waits for
        // the end so it stays visible while sliding down.
        switch (i) {
            case 0:
                // Make the "Get Started" button visible when the animation starts
                onBoardingActivity.getStartedButton.setVisibility(0);
                break;
            case 1:
                // The button is hidden once the animation ends
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int i = this.action;
        OnBoardingActivity onBoardingActivity = this.activity;
        switch (i) {
            case 0:
                // Just clear the animation for the "Get Started" button when it becomes visible
                onBoardingActivity.getStartedButton.clearAnimation();
                break;
            default:
                // Clear the animation and hide the "Get Started" button
                onBoardingActivity.getStartedButton.clearAnimation();
                // 8 is View.GONE, so the hidden button also gives up its layout space.
                onBoardingActivity.getStartedButton.setVisibility(8);
                break;
        }
    }
}
