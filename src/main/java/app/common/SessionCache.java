/*
 * Exposes one process-wide Hashtable, whose methods are synchronized, as shared storage.
 */
package app.common;

import java.util.Hashtable;

public abstract class SessionCache {
    public static final Hashtable cache = new Hashtable<>();
}
