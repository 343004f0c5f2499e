/*
 * Adapter over a cursor whose rows become text through one named column, and whose cursor swaps
 * close the cursor they replace.
 */
package app.task;

import android.database.Cursor;
import android.view.View;

import app.filter.BaseCursorAdapter;
import app.filter.CursorFilterClient;

/**
 * Cursor rows shown as suggestions under a view; ItemFilter type 0 queries them again on each
 * change of the typed text, while the view is shown.
 */
public abstract class CursorList extends BaseCursorAdapter implements CursorFilterClient {
    // The view the suggestions belong to; no query runs while it is hidden.
    public View listView;
    // The column the typed text is matched against.
    public String filterColumn;

    public CursorList(View listView, String filterColumn) {
        this.listView = listView;
        this.filterColumn = filterColumn;
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        if (cursor == null) {
            return "";
        }
        // getColumnIndex gives -1 when the column is absent, so a wrong filterColumn yields empty
        // text instead of an exception.
        int index = cursor.getColumnIndex(filterColumn);
        return index < 0 ? "" : cursor.getString(index);
    }

    @Override
    public void changeCursor(Cursor newCursor) {
        // Setting the same cursor again does nothing; without this check the live cursor would be
        // closed below.
        if (newCursor == cursor) {
            return;
        }
        Cursor old = cursor;
        cursor = newCursor;
        if (newCursor != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
        // The old cursor is closed only after the adapter has moved to the new one. Passing null
        // therefore closes the old cursor and empties the list.
        if (old != null) {
            old.close();
        }
    }
}
