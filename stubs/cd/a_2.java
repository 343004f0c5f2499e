// Stands in for a library's cached bitmap entry (renamed by the shrinker; not used by the app's
// screens): c is the bitmap, recycled when the entry is evicted; a orders the entries.
package cd;

import android.graphics.Bitmap;

public final class a_2 {
    public long a;
    public Bitmap c;
}
