/*
 * Starts the sheet's slide animation once the dialog is shown, using the height its view has at
 * that moment.
 */
package app.gifs.ui;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.view.View;

import app.http.KotlinChecks;

public final class SheetShowListener
    implements android.content.DialogInterface.OnShowListener
{

    public SheetShowListener(SheetDialog sheetdialog)
    {
        dialog = sheetdialog;
    }

    public final void onShow(DialogInterface dialoginterface)
    {
        int i;
        float af[];
        int j = SheetDialog.STATE_KEY;
        SheetDialog sheetdialog = dialog;
        KotlinChecks.checkNotNullParameter(sheetdialog, "this$0");
        View view = sheetdialog.dialogView;
        // dialogView must be set before the dialog shows, or the uninitialized property error is
        // thrown.
        if(view == null)
        {
            KotlinChecks.throwUninitializedProperty("dialogView");
            throw null;
        }
        // The measured height is also kept on the dialog as dialogHeight.
        i = sheetdialog.dialogHeight = view.getHeight();
        af = new float[2];
        af[0] = i;
        // The animator runs from the full height to a quarter of it; a view 800 px tall animates
        // from 800 to 200.
        af[1] = (float)i * 0.25F;
        ValueAnimator animator = sheetdialog.slideAnimator;
        animator.setFloatValues(af);
        animator.start();
    }

    public final SheetDialog dialog;
}
