// Stand-in for the GeometricProgressView library (net.bohush.geometricprogressview), which the
// registry does not serve: a plain view that keeps the shape settings the app gives it.
package net.bohush.geometricprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws and animates nothing, unlike the library's view, which animates the chosen figure.
 */
public class GeometricProgressView extends View {
    private TYPE type = TYPE.TRIANGLE;
    private int numberOfAngles = 6;
    private int color;

    public GeometricProgressView(Context context) {
        super(context);
    }

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeometricProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(TYPE type) {
        this.type = type;
        invalidate();
    }

    public void setNumberOfAngles(int numberOfAngles) {
        this.numberOfAngles = numberOfAngles;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
