/*
 * Run through EventStore.execute, so the delete and the update commit together or not at all. The
 * update has no where clause, so it sets every row of global_log_event_state, which onCreate seeds
 * with one row. The time comes from the store's clock, cast to MillisClock, which is the type the
 * store's constructor takes, and the result is always null.
 */
package app.logging;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.mapping.Function;
import app.time.MillisClock;

/**
 * Resets the dropped-event counts after they were uploaded: the counts are deleted and the time
 * of the upload is recorded.
 */
public final class DatabaseCallback implements Function {
    public final EventStore store;
    public final int kind;

    public DatabaseCallback(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        db.delete("log_event_dropped", null, null);
        ContentValues state = new ContentValues();
        state.put("last_metrics_upload_ms", ((MillisClock) store.clock).now());
        db.update("global_log_event_state", state, null, null);
        return null;
    }
}
