/*
 * DrawerLayout params with one extra flag, isPeeking, which is false by default. The three
 * constructors mirror the base ones, so PeekDrawerLayout can create these params for default,
 * copied and XML cases.
 */
package app.drawer;

import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Layout params of a drawer; isPeeking is set while the drawer shows its edge after a long touch.
 */
public class DrawerLayoutParams extends DrawerLayout.LayoutParams {
    public boolean isPeeking;

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }

    public DrawerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public DrawerLayoutParams(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
