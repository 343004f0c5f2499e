package app.onboarding;

import android.content.Context;

import pager.PageAdapter;

import java.util.ArrayList;

/**
 * Pager adapter whose context and raw pages list are assigned directly, not through a constructor.
 */
public final class OnboardingAdapter extends PageAdapter {
    public Context context;
    public ArrayList pages;
}
