/*
 * Selects page one on the prescription image screen. It sets selectedPage to 1, which makes
 * TabClickListener rotate image1. It highlights the first button in the primary color with white
 * text, resets the other two buttons to the default background with black text, and shows only
 * image1.
 */
package app.prescription2;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsgorakhpur.R;

public final class TabSelectClickListener implements View.OnClickListener
{
    public final PrescriptionImageFragment owner;

    public TabSelectClickListener(final PrescriptionImageFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(final View view)
    {

            owner.selectedPage = 1;
            owner.pageOneButton.setBackgroundResource(
                R.color.colorPrimary);

            owner.pageOneButton.setTextColor(Color.WHITE);
            owner.pageTwoButton.setBackgroundResource(R.color.btnBackground);
            owner.pageTwoButton.setTextColor(Color.BLACK);
            owner.pageThreeButton.setBackgroundResource(R.color.btnBackground);
            owner.pageThreeButton.setTextColor(Color.BLACK);

            // GONE rather than INVISIBLE means the hidden images take no layout space.
            owner.image2.setVisibility(View.GONE);
            owner.image3.setVisibility(View.GONE);
            owner.image1.setVisibility(View.VISIBLE);

    }
}
