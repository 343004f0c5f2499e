/*
 * Asks FrescoSystrace on every call whether image pipeline tracing is on; the answer is never
 * cached.
 */
package app.trace;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

/**
 * Whether image pipeline sections are being traced.
 */
public final class TraceHelper {
    private TraceHelper() {
    }

    public static boolean isEnabled() {
        return FrescoSystrace.isTracing();
    }
}
