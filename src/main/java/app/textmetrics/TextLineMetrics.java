/*
 * Turns a laid-out text into a JS array with one map per line: position, size, ascender, descender
 * and baseline in dp, plus the line's own text. getFontMetrics does all the work. It measures cap
 * and x heights once on a scaled copy of the paint, then walks the lines in order, dividing every
 * pixel value by the display density. The class keeps no state and cannot be instantiated.
 */
package app.textmetrics;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

/**
 * Per-line font metrics of a laid-out text, in density-independent pixels, as sent to JS with a
 * text layout event.
 */
public final class TextLineMetrics {
    /**
     * Only the first character of each string is measured, since getTextBounds is called with the
     * range 0 to 1.
     */
    private static final String CAP_HEIGHT_MEASUREMENT_TEXT = "T";
    private static final String X_HEIGHT_MEASUREMENT_TEXT = "x";
    /**
     * Rect bounds are whole pixels, so measuring at 100 times the size and dividing back keeps two
     * decimals. A "T" that is 10.2 px tall reads as 10 at normal size but as 1020 when scaled up,
     * and 1020 / 100 / density 2 gives 5.1 dp.
     */
    private static final float AMPLIFICATION_FACTOR = 100.0F;

    private TextLineMetrics() {
    }

    public static WritableArray getFontMetrics(CharSequence text, Layout layout, TextPaint paint, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WritableArray lines = Arguments.createArray();
        // Cap and x heights are measured on a "T" and an "x" drawn 100 times larger, for precision.
        TextPaint paintCopy = new TextPaint(paint);
        // Scaling a copy leaves the caller's paint at its own text size.
        paintCopy.setTextSize(paintCopy.getTextSize() * AMPLIFICATION_FACTOR);
        Rect capHeightBounds = new Rect();
        paintCopy.getTextBounds(CAP_HEIGHT_MEASUREMENT_TEXT, 0, 1, capHeightBounds);
        // These are measured once from the base paint, so every line reports the same cap and x
        // height, even a line whose spans use another size.
        double capHeight = capHeightBounds.height() / AMPLIFICATION_FACTOR / metrics.density;
        Rect xHeightBounds = new Rect();
        paintCopy.getTextBounds(X_HEIGHT_MEASUREMENT_TEXT, 0, 1, xHeightBounds);
        double xHeight = xHeightBounds.height() / AMPLIFICATION_FACTOR / metrics.density;
        // Each map is pushed as soon as it is built, so index i in the array is always line i of
        // the layout.
        for (int i = 0; i < layout.getLineCount(); i++) {
            Rect bounds = new Rect();
            layout.getLineBounds(i, bounds);
            WritableMap line = Arguments.createMap();
            line.putDouble("x", layout.getLineLeft(i) / metrics.density);
            // y and height are the top and height of the rectangle that getLineBounds fills for
            // line i, divided by density.
            line.putDouble("y", bounds.top / metrics.density);
            line.putDouble("width", layout.getLineWidth(i) / metrics.density);
            line.putDouble("height", bounds.height() / metrics.density);
            line.putDouble("descender", layout.getLineDescent(i) / metrics.density);
            // Android gives ascent as a negative offset above the baseline, so it is negated to
            // report a positive ascender: -42 px at density 2 gives 21 dp.
            line.putDouble("ascender", -layout.getLineAscent(i) / metrics.density);
            line.putDouble("baseline", layout.getLineBaseline(i) / metrics.density);
            line.putDouble("capHeight", capHeight);
            line.putDouble("xHeight", xHeight);
            // getLineEnd points past the line's last character, including a trailing newline, so a
            // line that ends a paragraph carries its "\n".
            line.putString("text", text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString());
            lines.pushMap(line);
        }
        return lines;
    }
}
