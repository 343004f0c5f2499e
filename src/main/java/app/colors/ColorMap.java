/*
 * Fixed lookup from keys 1 to 7 to Android colors, appended in ascending key order; a key outside
 * that range reads back as 0 from get.
 */
package app.colors;

import android.graphics.Color;
import android.util.SparseIntArray;

public abstract class ColorMap
{
    public static final SparseIntArray colors;

    static
    {
        colors = new SparseIntArray(7);
        colors.append(1, Color.GRAY);
        colors.append(2, Color.RED);
        colors.append(3, Color.YELLOW);
        colors.append(4, Color.YELLOW);
        colors.append(5, Color.GREEN);
        colors.append(6, Color.GREEN);
        colors.append(7, Color.GREEN);
    }
}
