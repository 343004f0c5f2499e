/*
 * Static state shared by every subclass instance. Nothing here removes entries, so references
 * whose delegate was collected stay in the set.
 */
package app.response2;

import java.lang.ref.WeakReference;

import app.collection.SmallSet;
import app.locale.LocaleListHolder;

/**
 * The live app-compat screen delegates (weakly held) and the app locales asked for before API 33.
 */
public abstract class LocaleManagerHolder {
    public static final SmallSet<WeakReference<LocaleManagerHolder>> activeDelegates = new SmallSet<>();
    public static LocaleListHolder requestedLocales;
    // Set once the stored app locales have been synced at start-up.
    public static volatile boolean localesApplied;

    public static void addActiveDelegate(LocaleManagerHolder delegate) {
        // A new weak reference is added on each call, so the set holds no strong link and does not
        // keep a delegate from being collected.
        activeDelegates.add(new WeakReference<>(delegate));
    }
}
