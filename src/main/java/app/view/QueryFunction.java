/*
 * Function that takes an open SQLiteDatabase, selects each transport context that has at least one
 * row in events, and turns the cursor rows into PendingEvent objects through EventStore.mapRows.
 */
package app.view;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.logging.EventStore;
import app.mapping.Function;
import app.pending.PendingEvent;

/**
 * Loads the transport contexts that still have stored events, as a List of PendingEvent.
 */
public final class QueryFunction implements Function {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Any input other than a SQLiteDatabase makes this cast throw ClassCastException.
        SQLiteDatabase db = (SQLiteDatabase) input;
        // The join repeats a context once for each of its events, so DISTINCT keeps one row per
        // context.
        Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras"
                + " FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        return EventStore.mapRows(cursor, rows -> {
            List<PendingEvent> contexts = new ArrayList<>();
            Cursor c = (Cursor) rows;
            while (c.moveToNext()) {
                // Columns are read by position: id, backend name, priority, then extras, where a
                // NULL extras becomes null instead of a blob.
                contexts.add(new PendingEvent(c.getLong(0), c.getString(1), c.getInt(2), c.isNull(3) ? null : c.getBlob(3)));
            }
            return contexts;
        });
    }
}
