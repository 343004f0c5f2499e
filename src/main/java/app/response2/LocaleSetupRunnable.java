/*
 * Runs one of three start-up jobs, chosen by the id given at construction. Id 0 applies the app's
 * locale setting on API 33 and above. It reads the current application locales through the first
 * live delegate and, if that list is empty, passes the stored language tag to the system locale
 * service. A component's enabled state records that this work is done. Id 1 starts a one-thread
 * executor that runs a new instance with id 2, and any other id dispatches a prefetch task.
 */
package app.response2;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import app.callback.LocaleUtils;
import app.collection.IndexIterator;
import app.collection.SmallSet;
import app.collection.SmallSetIterator;
import app.component.ComponentHelper;
import app.locale.LocaleListHolder;
import app.locale.LocaleListImpl;
import app.prefetch.PrefetchTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleSetupRunnable implements Runnable {

    public final int id;
    public final Context context;

    public LocaleSetupRunnable(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.id;
        Context context = this.context;
        switch (i) {
            case 0:
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The component's enabled state serves as a done marker. It is set to 1 at the
                    // end of this block, so later runs skip straight to the flag below.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListHolder wrap;
                        resolve:
                        {
                            if (Build.VERSION.SDK_INT >= 33) {
                                SmallSet delegates = LocaleManagerHolder.activeDelegates;
                                IndexIterator iterator = new SmallSetIterator(delegates);
                                // Use the locale service of the first live delegate that has a context
                                while (true) {
                                    Object systemService;
                                    if (iterator.hasNext()) {
                                        LocaleManagerHolder delegate = (LocaleManagerHolder) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((DelegateImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        systemService = delegateContext.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    // If there are no delegates, or the first usable one returns
                                    // no locale service, the loop ends and the result falls back
                                    // to EMPTY. No further delegates are tried.
                                    if (systemService != null) {
                                        LocaleList localeList = LocaleServiceAccess.getLocaleList(systemService);
                                        wrap = new LocaleListHolder(new LocaleListImpl(localeList));
                                        break resolve;
                                    }
                                    break;
                                }
                                wrap = LocaleListHolder.EMPTY;
                            } else {
                                wrap = LocaleManagerHolder.requestedLocales;
                                if (wrap == null) {
                                    wrap = LocaleListHolder.EMPTY;
                                }
                            }
                        }
                        // Only an empty locale list leads to the stored language tag being parsed
                        // and passed to the system service. A non-empty list is left as it is.
                        if (((LocaleListImpl) wrap.impl).locales.isEmpty()) {
                            String appLanguageTag = LocaleUtils.getAppLanguageTag(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleServiceAccess.setLocales(systemService, LocaleParser.parse(appLanguageTag));
                            }
                        }
                        // Runs whether or not locales were pushed, so a non-empty list also marks
                        // the work done.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every id-0 run, including below API 33 and when the component was already
                // enabled.
                LocaleManagerHolder.localesApplied = true;
                return;
            case 1:
                // The executor allows at most one thread and keeps none idle, so the id-2 job runs
                // off the calling thread. The executor itself is not kept.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new LocaleSetupRunnable(context, 2));
                return;
            default:
                // Any id other than 0 and 1, including the 2 posted above, dispatches
                // PrefetchTask(11) on the default executor.
                ComponentHelper.dispatch(context, new PrefetchTask(11), ComponentHelper.DEFAULT_EXECUTOR, false);
                return;
        }
    }
}
