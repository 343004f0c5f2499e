// Stands in for material's BottomSheetDialog.EdgeToEdgeCallback (private in material 1.4): while the
// sheet reaches under the status bar, its top is padded by the status bar's height and the status
// bar icons follow the sheet's background.
package app.sheet;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final WindowInsetsCompat insets;
    private final boolean lightBottomSheet;
    private boolean lightStatusBar;
    private Window window;

    public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.insets = insets;
        Drawable background = bottomSheet.getBackground();
        // Only a ColorDrawable background is read, and any other counts as white; material also
        // reads the sheet's shape fill or background tint, and otherwise follows the status bar's
        // lightness.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.WHITE;
        // a light sheet (luminance over one half) wants dark status bar icons
        this.lightBottomSheet = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 > 0.5;
    }

    public void setWindow(Window window) {
        this.window = window;
        if (window != null) {
            lightStatusBar = (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        }
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        int statusBarHeight = insets.getSystemWindowInsetTop();
        if (bottomSheet.getTop() < statusBarHeight) {
            BottomSheetDialog.setLightStatusBar(bottomSheet, lightBottomSheet);
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), statusBarHeight - bottomSheet.getTop(),
                    bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        } else if (bottomSheet.getTop() != 0) {
            BottomSheetDialog.setLightStatusBar(bottomSheet, lightStatusBar);
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), 0, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        }
    }
}
