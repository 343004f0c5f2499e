/*
 * Plain FrameLayout subclass; the two constructors let it be made in code or inflated from XML,
 * and it adds no behaviour.
 */
package app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame the video surface is placed in.
 */
public class SurfaceContainerView extends FrameLayout {
    public SurfaceContainerView(Context context) {
        super(context);
    }

    public SurfaceContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
