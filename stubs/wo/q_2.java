// Stands in for materialdatetimepicker's MonthView (shrunk name wo.q_2).
package wo;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.Calendar;
import java.util.List;

/**
 * One month of days. h month, r year, G selected day (-1 none), F/H today shown and its day,
 * L the month's calendar, b0 weekday of the 1st, I first weekday, J columns (7), K days in
 * the month, O rows, a the picker, N the accessibility helper.
 */
public class q_2 extends View {
    public final Object a;
    public int h;
    public int r;
    public int G = -1;
    public boolean F;
    public int H = -1;
    public final Calendar L;
    public int b0;
    public int I;
    public final int J = 7;
    public int K;
    public int O;
    public final TouchHelper N;
    public p_2 dayClickListener;

    public q_2(Context context, a_2 controller) {
        super(context);
        this.a = controller;
        this.L = Calendar.getInstance(((g_2) controller).p0(), ((g_2) controller).n1);
        this.N = new TouchHelper(this);
    }

    /** Empty cells before the 1st of the month. */
    public int a() {
        return (b0 < I ? b0 + J : b0) - I;
    }

    public void setOnDayClickListener(p_2 listener) {
        this.dayClickListener = listener;
    }

    /** Accessibility for the view itself; days are not exposed as virtual views. */
    public static final class TouchHelper extends ExploreByTouchHelper {
        public TouchHelper(View host) {
            super(host);
        }

        /** Invalidates the given virtual view (-1 the host) with the given change type. */
        public void p(int virtualViewId, int changeType) {
            invalidateVirtualView(virtualViewId, changeType);
        }

        @Override
        protected int getVirtualViewAt(float x, float y) {
            // Always INVALID_ID here, whereas the library's month view helper returns the day
            // under the touch point.
            return INVALID_ID;
        }

        /**
         * Lists no ids here, whereas the library's helper lists one virtual view for each day of
         * the month.
         */
        @Override
        protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        }

        @Override
        protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
            node.setContentDescription("");
            node.setBoundsInParent(new Rect(0, 0, 1, 1));
        }

        @Override
        protected boolean onPerformActionForVirtualView(int virtualViewId, int action, android.os.Bundle arguments) {
            return false;
        }
    }
}
