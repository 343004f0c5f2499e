/*
 * Only a contract with no behaviour of its own. Each implementer decides how an unclosed reference
 * is reported and what release frees.
 */
package app.refs;

import com.facebook.common.references.SharedReference;

/**
 * Told of shared references that were never closed, with the stack of their creation when one
 * was kept, and released when leak tracking ends.
 */
public interface LeakReporter {
    void release();

    void reportUnclosed(SharedReference reference, Throwable stacktrace);
}
