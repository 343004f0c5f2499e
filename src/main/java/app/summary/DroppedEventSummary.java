/*
 * An immutable snapshot: the constructor copies the given entries and wraps the copy read-only.
 * Later changes to the caller's list do not show, and callers cannot add or remove entries.
 */
package app.summary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The counts of log events the store dropped, per log source and reason (the rows of
 * log_event_dropped).
 */
public final class DroppedEventSummary {
    /** Version of the summary's layout. */
    public static final int VERSION = 1;

    public final List<Entry> entries;

    public DroppedEventSummary(List<Entry> entries) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }

    /** Events of one log source dropped for one reason. */
    public static final class Entry {
        public final String logSource;
        public final int reason;
        public final long count;

        /**
         * Every field is final, so an entry cannot change once built.
         */
        public Entry(String logSource, int reason, long count) {
            this.logSource = logSource;
            this.reason = reason;
            this.count = count;
        }
    }
}
