// Stands in for material's BottomSheetDialog as its own window-insets listener sees it (the fields
// are private in material 1.4): the sheet's frame, its behaviour and the edge-to-edge callback that
// the last insets pass installed.
package app.sheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.common2.ScannerCallbacks;

public class SheetDialog extends BottomSheetDialog {
    public FrameLayout bottomSheet;
    public BottomSheetBehavior<FrameLayout> behavior;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public SheetDialog(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        behavior = getBehavior();
        bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null && getEdgeToEdgeEnabled()) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheet, new ScannerCallbacks(this, 0));
        }
    }
}
