/*
 * Lets code outside androidx.appcompat.app reach AppCompatDelegateImpl's panel state by living in
 * the same package. Every helper first narrows the delegate through impl, which yields null for
 * any other delegate type. The query helpers then fall back to null, false or true, while the two
 * closing helpers assume an AppCompat delegate. Panels cross the boundary as Object because
 * PanelFeatureState is not visible outside. featureId, callOnPanelClosed and closePanel cast them
 * back, so only objects obtained from findMenuPanel may be passed in.
 */
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

/**
 * Reaches AppCompatDelegateImpl's package-private panel API for the panel menu callback in
 * app.screens.ResponseHandler: a menu's panel, closing it, and the flags that gate forwarding a
 * submenu open to the window callback. A delegate that is not AppCompat's own has no panels.
 */
public final class DelegatePanels {
    private DelegatePanels() {
    }

    private static AppCompatDelegateImpl impl(AppCompatDelegate delegate) {
        return delegate instanceof AppCompatDelegateImpl ? (AppCompatDelegateImpl) delegate : null;
    }

    /** The delegate's panels (mPanels is private; findMenuPanel walks it): the one whose menu is menu, or null. */
    public static Object findMenuPanel(AppCompatDelegate delegate, Menu menu) {
        AppCompatDelegateImpl impl = impl(delegate);
        return impl != null ? impl.findMenuPanel(menu) : null;
    }

    /** The panel's feature id. */
    public static int featureId(Object panel) {
        return ((AppCompatDelegateImpl.PanelFeatureState) panel).featureId;
    }

    /** Tells the window callback the panel's menu closed. */
    public static void callOnPanelClosed(AppCompatDelegate delegate, int featureId, Object panel, Menu menu) {
        // impl returns null for a foreign delegate, so this call and closePanel throw
        // NullPointerException unless the delegate is an AppCompatDelegateImpl.
        impl(delegate).callOnPanelClosed(featureId, (AppCompatDelegateImpl.PanelFeatureState) panel, menu);
    }

    /** Closes the panel; doCallback asks for the closed callback too. */
    public static void closePanel(AppCompatDelegate delegate, Object panel, boolean doCallback) {
        impl(delegate).closePanel((AppCompatDelegateImpl.PanelFeatureState) panel, doCallback);
    }

    /** Whether the activity has an action bar. */
    public static boolean hasActionBar(AppCompatDelegate delegate) {
        AppCompatDelegateImpl impl = impl(delegate);
        return impl != null && impl.mHasActionBar;
    }

    /** The delegate's window, or null. */
    public static Window window(AppCompatDelegate delegate) {
        AppCompatDelegateImpl impl = impl(delegate);
        return impl != null ? impl.mWindow : null;
    }

    /** Whether the delegate has been destroyed. */
    public static boolean isDestroyed(AppCompatDelegate delegate) {
        AppCompatDelegateImpl impl = impl(delegate);
        return impl == null || impl.mIsDestroyed;
    }
}
