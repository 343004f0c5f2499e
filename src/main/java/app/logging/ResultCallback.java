/*
 * Drains a cursor of dropped-event rows, recording each count both in the map and in the builder,
 * then returns whatever the builder builds.
 */
package app.logging;

import android.database.Cursor;

import java.util.Map;

import app.mapping.Function;

/**
 * Reads the rows of log_event_dropped (log_source, reason, events_dropped_count) from a cursor
 * into the summary builder; the rows are also kept in the map by log source and reason.
 */
public final class ResultCallback implements Function {
    public final EventStore store;
    public final Map rows;
    public final DroppedEventSummaryBuilder builder;
    public final int kind;

    public ResultCallback(EventStore store, Map rows, DroppedEventSummaryBuilder builder, int kind) {
        this.store = store;
        this.rows = rows;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Reading starts from the cursor's current position, and the cursor is not closed here.
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reason = cursor.getInt(1);
            long count = cursor.getLong(2);
            // The key joins source and reason, so source app with reason 3 gives app/3; a repeated
            // pair overwrites its map entry, while builder.add still receives every row.
            rows.put(logSource + "/" + reason, count);
            builder.add(logSource, reason, count);
        }
        return builder.build();
    }
}
