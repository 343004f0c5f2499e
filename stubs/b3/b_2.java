// Stand-in for TextDrawable (com.amulyakhare.textdrawable, not served; the shrinker named it
// b3.b_2): a round coloured badge with a short text, such as a name's first letter, in its middle.
package b3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class b_2 extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public b_2(int color, String text) {
        super(new OvalShape());
        this.text = text;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Always bold, whereas TextDrawable's builder defaults to a light, non-bold font unless
        // bold is asked for.
        textPaint.setFakeBoldText(true);
    }

    public static Builder a() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.centerX(), y, textPaint);
    }

    /** Builds round badges. */
    public static final class Builder {
        public b_2 a(int color, String text) {
            return new b_2(color, text);
        }
    }
}
