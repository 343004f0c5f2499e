/*
 * Text span that forces a given typeface family, text size and color onto the paint, both when the
 * text is drawn and when it is measured, so that layout widths match what is painted.
 */
package app.checkout2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import app.http.KotlinChecks;

public final class StyledSpan extends MetricAffectingSpan {
    public final int color;
    public final float textSize;
    public final Typeface typeface;

    public StyledSpan(Typeface typeface, float f, int i) {
        this.typeface = typeface;
        this.textSize = f;
        this.color = i;
    }

    // Applies the span's typeface (keeping the paint's current style), size and color.
    public final void applyStyle(TextPaint textPaint) {
        KotlinChecks.checkNotNull(textPaint);
        Typeface typeface = textPaint.getTypeface();
        // Typeface.create takes the span's family with the paint's current style, so text that is
        // already bold stays bold in the new family; if the paint has no typeface, style 0
        // (normal) is used.
        textPaint.setTypeface(Typeface.create(this.typeface, typeface != null ? typeface.getStyle() : 0));
        // TextPaint sizes are in pixels, so textSize is a pixel value.
        textPaint.setTextSize(this.textSize);
        textPaint.setColor(this.color);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        applyStyle(textPaint);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        KotlinChecks.checkNotNullParameter(textPaint, "textPaint");
        // Applying the same changes while measuring keeps line breaks and widths in step with the
        // larger or smaller text that is drawn.
        applyStyle(textPaint);
    }
}
