/*
 * Switches the owning PrescriptionImageFragment to page 2 on click, in the same way as the page 3
 * listener. selectedPage becomes 2, the page 2 button is highlighted, the other buttons are reset
 * and only image2 stays visible.
 */
package app.prescription2;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsgorakhpur.R;

public final class PageTwoClickListener implements View.OnClickListener {

    /**
     * Read on every click rather than cached, so it always acts on this fragment's current button
     * and image fields.
     */
    public final PrescriptionImageFragment owner;

    public PageTwoClickListener(PrescriptionImageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        PrescriptionImageFragment fragment = owner;

        fragment.selectedPage = 2;

        // Highlight page 2 button
        fragment.pageTwoButton.setBackgroundResource(R.color.colorPrimary);
        fragment.pageTwoButton.setTextColor(Color.WHITE);

        // Reset page 1
        fragment.pageOneButton.setBackgroundResource(R.color.btnBackground);
        fragment.pageOneButton.setTextColor(Color.BLACK);

        // Reset page 3
        fragment.pageThreeButton.setBackgroundResource(R.color.btnBackground);
        fragment.pageThreeButton.setTextColor(Color.BLACK);

        // Show page 2
        fragment.image2.setVisibility(View.VISIBLE);
        fragment.image3.setVisibility(View.GONE);
        fragment.image1.setVisibility(View.GONE);
    }
}
