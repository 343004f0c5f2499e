/*
 * add appends one entry per call, in call order, and never merges, so the same source and reason
 * added twice gives two entries. build can be called more than once and passes the collected
 * entries each time.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;

import app.summary.DroppedEventSummary;

/**
 * Collects dropped-event counts and builds the DroppedEventSummary from them.
 */
public final class DroppedEventSummaryBuilder {
    public final int kind;
    private final List<DroppedEventSummary.Entry> entries = new ArrayList<>();

    public DroppedEventSummaryBuilder(int kind) {
        this.kind = kind;
    }

    public void add(String logSource, int reason, long count) {
        entries.add(new DroppedEventSummary.Entry(logSource, reason, count));
    }

    public DroppedEventSummary build() {
        return new DroppedEventSummary(entries);
    }
}
