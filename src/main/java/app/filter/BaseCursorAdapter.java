/*
 * Maps a cursor onto BaseAdapter's row methods: a subclass sets cursor, and the count, item and id
 * all follow its rows.
 */
package app.filter;

import android.database.Cursor;
import android.widget.BaseAdapter;

/**
 * An adapter whose rows are the rows of a cursor.
 */
public abstract class BaseCursorAdapter extends BaseAdapter {
    // The cursor now shown; null when there is none.
    public Cursor cursor;

    @Override
    public int getCount() {
        // A closed cursor counts as empty, so the list shows no rows rather than reading from it.
        return cursor != null && !cursor.isClosed() ? cursor.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A failed move gives null; otherwise the item is the cursor itself, now placed on that
        // row.
        if (cursor == null || !cursor.moveToPosition(position)) {
            return null;
        }
        return cursor;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
