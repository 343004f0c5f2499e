/*
 * Opens one SQLite database through an anonymous SQLiteOpenHelper at version 1, creating all five
 * tables and the single global state row on first open. Work goes through execute, which wraps a
 * Function in a transaction, and mapRows, which makes sure a cursor is closed. The clock and
 * config are kept for functions such as CleanupFunction and DatabaseCallback to read. Foreign keys
 * are on for every connection, so deleting a transport context removes its events, and deleting an
 * event removes its metadata.
 */
package app.logging;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.logging.Logger;

import app.mapping.Function;
import app.time.MillisClock;

/**
 * SQLite store of the log events waiting to be uploaded (the transport runtime's event store):
 * events, their metadata, the transport contexts they go to and the counts of dropped events.
 */
public class EventStore implements StoreAccess, StoreHandle {
    public static final Logger logger = Logger.getLogger("SQLiteEventStore");
    public static final String DB_NAME = "com.google.android.datatransport.events";

    /** The wall clock (a MillisClock) that timestamps events and clean-ups. */
    public final Object clock;
    public final Config config;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context, MillisClock clock, Config config) {
        this.clock = clock;
        this.config = config;
        // Only the helper is made here. The file is opened on the first getWritableDatabase, so
        // onCreate runs then and not in this constructor.
        this.helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                        + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL,"
                        + " timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER,"
                        + " num_attempts INTEGER NOT NULL, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL,"
                        + " value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
                // The composite primary key allows one count row for each pair of source and
                // reason.
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                        + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
                ContentValues state = new ContentValues();
                // Seeds the only row, using System.currentTimeMillis rather than the store's
                // clock.
                state.put("last_metrics_upload_ms", System.currentTimeMillis());
                db.insert("global_log_event_state", null, state);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onConfigure(SQLiteDatabase db) {
                // onConfigure runs on every open before onCreate or any query, so the ON DELETE
                // CASCADE clauses take effect; SQLite leaves foreign keys off by default.
                db.setForeignKeyConstraintsEnabled(true);
            }
        };
    }

    public SQLiteDatabase openDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Runs the function on the database inside one transaction; it commits only when the function
     * returns normally.
     */
    public Object execute(Function function) {
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            // If apply throws, setTransactionSuccessful is skipped, so endTransaction in the
            // finally block rolls back, and the exception still reaches the caller.
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Applies the mapper to the cursor and closes the cursor afterwards, also on failure.
     */
    public static Object mapRows(Cursor cursor, Function mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** How long stored events are kept. */
    public static final class Config {
        public final long retentionMs;

        public Config(long retentionMs) {
            this.retentionMs = retentionMs;
        }
    }
}
