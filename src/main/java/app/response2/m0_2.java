/*
 * C() reads the action bar from the AppCompat delegate and caches it in I. z() calls C() first, so
 * it always works from the current action bar, and falls back to the stored context when there is
 * no bar or the bar has no themed context.
 */
package app.response2;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * An activity's AppCompat delegate as the drawer toggle uses it: C() sets up the action bar (I), and
 * z() gives the context themed for it.
 */
public final class m0_2 {
    public final AppCompatDelegate delegate;
    public final Context context;
    public ActionBar I;

    public m0_2(AppCompatDelegate delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    public void C() {
        I = delegate.getSupportActionBar();
    }

    /** The action bar's themed context, else the activity's. */
    public Context z() {
        C();
        Context themed = I != null ? I.getThemedContext() : null;
        return themed != null ? themed : context;
    }
}
