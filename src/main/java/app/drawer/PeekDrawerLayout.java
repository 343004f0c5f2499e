/*
 * A DrawerLayout subclass whose children always get DrawerLayoutParams, so each child can carry
 * the isPeeking flag. g(gravity) finds a drawer by its absolute side. All three layout-param
 * factories return DrawerLayoutParams, which keeps the cast in g valid for every child added
 * through them.
 */
package app.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer layout whose drawers can peek: g(gravity) finds the drawer on a side, L records that
 * the children were sent a cancel for the peek.
 */
public class PeekDrawerLayout extends DrawerLayout {
    public boolean L;

    public PeekDrawerLayout(Context context) {
        super(context);
    }

    public PeekDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer on the side of the gravity (3 left, 5 right), or null. */
    public View g(int gravity) {
        // Resolving against this layout's direction turns start and end into left or right; for
        // example, START becomes RIGHT in a right-to-left layout.
        int side = Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            // Each child's gravity is resolved against the child's own direction and then compared
            // by horizontal side only. The first match in child order wins, and content with no
            // horizontal gravity matches only a request that also has none.
            int childSide = Gravity.getAbsoluteGravity(childGravity, ViewCompat.getLayoutDirection(child)) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (childSide == side) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout and keep the default gravity of no
        // gravity, so they count as content, not drawers.
        return new DrawerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // This uses the generic ViewGroup copy constructor, which does not carry gravity over.
        DrawerLayoutParams params = new DrawerLayoutParams(p);
        if (p instanceof DrawerLayout.LayoutParams) {
            // So gravity is copied by hand when the source is drawer params; for any other source
            // it stays at the default.
            params.gravity = ((DrawerLayout.LayoutParams) p).gravity;
        }
        return params;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The base constructor parses the XML attributes, layout_gravity included.
        return new DrawerLayoutParams(getContext(), attrs);
    }
}
