// Stand-in for the Giphy SDK's picker bottom-sheet dialog (the Giphy SDK is not served; the app's
// code names it app.gifs.ui.SheetDialog): on show it slides its view up from the bottom.
package app.gifs.ui;

import android.animation.ValueAnimator;
import android.view.View;

public class SheetDialog {
    /** Key under which the sheet keeps its state in a saved-state bundle. */
    public static int STATE_KEY = 0;

    public View dialogView;
    public int dialogHeight;
    public final ValueAnimator slideAnimator = new ValueAnimator();

    public SheetDialog(View dialogView) {
        this.dialogView = dialogView;
        slideAnimator.addUpdateListener(animator -> {
            View view = this.dialogView;
            if (view != null) {
                view.setTranslationY((Float) animator.getAnimatedValue());
            }
        });
    }
}
