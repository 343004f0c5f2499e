/*
 * apply casts its input to SQLiteDatabase, the object EventStore.execute passes, so the delete
 * runs inside that transaction. delete returns the row count, which is boxed as the Integer
 * result. An event stamped exactly at cutoffMs is kept, because the comparison is strict.
 */
package app.logging;

import android.database.sqlite.SQLiteDatabase;

import app.mapping.Function;

/**
 * Deletes the events stored before a cutoff time and returns how many were deleted (as an
 * Integer).
 */
public final class CleanupFunction implements Function {
    public final EventStore store;
    public final int kind;
    public final long cutoffMs;

    public CleanupFunction(EventStore store, int kind, long cutoffMs) {
        this.store = store;
        this.kind = kind;
        this.cutoffMs = cutoffMs;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        return db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoffMs)});
    }
}
