/*
 * Looks up the byte size of a content Uri by asking the context's ContentResolver for the _size
 * column and returning it from m(). No row, a null column, a null cursor or any exception during
 * the query all leave the result at 0. The cursor is closed in the finally block whenever one was
 * returned.
 */
package app.filesize;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class UriSizeSource extends ak.b_2 {
    public Uri uri;
    public Context context;

    @Override
    public final long m() {
        Uri uri1 = uri;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        long size = 0L;

        try {
            cursor = contentResolver.query(uri1, new String[]{"_size"}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                size = cursor.getLong(0);
            }
        } catch (Exception e) {
            // a failed query reports a size of 0
            e.toString();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return size;
    }
}
