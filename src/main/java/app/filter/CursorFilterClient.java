/*
 * A filter calls runQuery with the typed constraint, then changeCursor with the result, and
 * convertToString to turn a row into text.
 */
package app.filter;

import android.database.Cursor;

/**
 * What a cursor-backed adapter offers to ItemFilter: a row as text, a new query, and a swap of its
 * cursor.
 */
public interface CursorFilterClient {
    CharSequence convertToString(Cursor cursor);

    Cursor runQuery(String column, String constraint);

    void changeCursor(Cursor cursor);
}
