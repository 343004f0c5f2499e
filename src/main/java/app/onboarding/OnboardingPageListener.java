package app.onboarding;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanrano.aiimsgeneric.onboarding.OnBoardingActivity;
import com.lanrano.aiimsgorakhpur.R;

import androidx.core.content.ContextCompat;

import androidx.viewpager.widget.ViewPager;

/**
 * Drives the onboarding dots and the Get Started button from pager selection events, writing state
 * straight into the activity.
 */
public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {
    public final OnBoardingActivity activity;

    public OnboardingPageListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears every dot before marking one, so exactly one stays selected. position must be below
     * dotCount and dots.length, or the array access throws.
     */
    private void updatePageDotCount(int position) {
        for (int i = 0; i < this.activity.dotCount; i++) {
            this.activity.dots[i].setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.non_selected_item_dot));
        }
        this.activity.dots[position].setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.selected_item_dot));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * currentPage is one-based and is updated only after the checks, so they compare against the
     * previous page. With four pages, selecting position 3 from currentPage 3 shows the button,
     * and selecting position 2 from currentPage 4 hides it. Jumps that skip pages trigger neither.
     */
    @Override
    public void onPageSelected(int position) {
        // Update the page indicator dots for the selected page
        updatePageDotCount(position);
        
        // Get the current total number of pages
        int totalPages = this.activity.dotCount;
        
        // Check if we're transitioning to the last page
        if (position + 1 == totalPages && this.activity.currentPage == totalPages - 1) {
            // Show the "Get Started" button with animation
            Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_up_anim);
            this.activity.getStartedButton.startAnimation(animation);
            animation.setAnimationListener(new OnboardingAnimationListener(this.activity, 0));
        }
        // Check if we're transitioning away from the last page
        else if (position + 1 == totalPages + -1 && this.activity.currentPage == totalPages) {
            // Hide the "Get Started" button with animation
            Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_down_anim);
            this.activity.getStartedButton.startAnimation(animation);
            animation.setAnimationListener(new OnboardingAnimationListener(this.activity, 1));
        }
        
        // Update the current page
        this.activity.currentPage = position + 1;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // No implementation needed for onPageScrolled
    }
}
