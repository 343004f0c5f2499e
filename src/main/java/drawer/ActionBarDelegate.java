/*
 * Interface only: a drawer toggle sets its arrow drawable and description through it, reads the
 * theme's up indicator and the themed context, and asks whether navigation is visible.
 */
package drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * What a drawer toggle needs from the host's action bar: the up indicator and its description,
 * the themed context, and whether up navigation is shown.
 */
public interface ActionBarDelegate {
    void setUpIndicator(DrawerArrowDrawable upIndicatorDrawable, int contentDescription);

    Drawable getThemeUpIndicator();

    void setNavigationContentDescription(int contentDescription);

    Context getThemedContext();

    boolean isNavigationVisible();
}
