// Stand-in for HelloCharts (lecho.lib.hellocharts), which the registry does not serve:
// the chart colours.
package lecho.lib.hellocharts.util;

import android.graphics.Color;

/**
 * Fixed chart colours parsed from hex strings; COLORS holds the five named colours, blue first and
 * red last, without DEFAULT_COLOR.
 */
public class ChartUtils {
    public static final int DEFAULT_COLOR = Color.parseColor("#DFDFDF");
    public static final int COLOR_BLUE = Color.parseColor("#33B5E5");
    public static final int COLOR_VIOLET = Color.parseColor("#AA66CC");
    public static final int COLOR_GREEN = Color.parseColor("#99CC00");
    public static final int COLOR_ORANGE = Color.parseColor("#FFBB33");
    public static final int COLOR_RED = Color.parseColor("#FF4444");
    public static final int[] COLORS = new int[]{COLOR_BLUE, COLOR_VIOLET, COLOR_GREEN, COLOR_ORANGE, COLOR_RED};
}
