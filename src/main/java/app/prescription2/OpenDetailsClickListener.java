/*
 * Moves from the prescription image screen to PrescriptionEpisodeFragment, passing the second
 * '^'/'#'-separated field of deptValue as "crno". It then recycles the shown bitmap to release its
 * pixel memory.
 */
package app.prescription2;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.karumi.dexter.R;

public final class OpenDetailsClickListener implements View.OnClickListener
{
    public final PrescriptionImageFragment owner;

    public OpenDetailsClickListener(final PrescriptionImageFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(final View view)
    {
        final String deptValue1 = owner.deptValue.replaceAll("\\^", "#");
        // For example, "A^B#C" becomes "A#B#C" and splits to [A, B, C], so crno is "B". A value
        // with no separator throws ArrayIndexOutOfBoundsException at index 1.
        final String[] deptValue = deptValue1.split("#");
        final Fragment preUploadFragment = new PrescriptionEpisodeFragment();
        final Bundle args = new Bundle();
        args.putString("crno", deptValue[1]);
        preUploadFragment.setArguments(args);
        owner.getFragmentManager().beginTransaction().replace(R.id.container, preUploadFragment).commit();

        final Bitmap bitmap = owner.bitmap;
        // The null check plus the reset to null stop a second click from recycling the same bitmap
        // again.
        if (bitmap != null)
        {
            bitmap.recycle();
            owner.bitmap = null;
            System.gc();
        }
    }
}
