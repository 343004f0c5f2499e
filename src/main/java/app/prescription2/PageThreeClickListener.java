/*
 * Switches the owning PrescriptionImageFragment to page 3 on click. It records the page number,
 * gives the page 3 button the primary color with white text, returns the other two buttons to the
 * default look and leaves only image3 visible.
 */
package app.prescription2;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsgorakhpur.R;

public final class PageThreeClickListener implements View.OnClickListener {

    /**
     * Fragment whose public buttons, images and selectedPage this listener changes directly, so
     * its views must exist before the first click.
     */
    public final PrescriptionImageFragment owner;

    public PageThreeClickListener(PrescriptionImageFragment ownerFragment) {
        this.owner = ownerFragment;
    }

    @Override
    public void onClick(View view) {
        PrescriptionImageFragment fragment = owner;

        fragment.selectedPage = 3;

        // Highlight selected tab (Page 3)
        fragment.pageThreeButton.setBackgroundResource(R.color.colorPrimary);
        fragment.pageThreeButton.setTextColor(Color.WHITE);

        // Reset other tabs
        fragment.pageOneButton.setBackgroundResource(R.color.btnBackground);
        fragment.pageOneButton.setTextColor(Color.BLACK);

        fragment.pageTwoButton.setBackgroundResource(R.color.btnBackground);
        fragment.pageTwoButton.setTextColor(Color.BLACK);

        // Show image for page 3
        fragment.image2.setVisibility(View.GONE);
        fragment.image3.setVisibility(View.VISIBLE);
        fragment.image1.setVisibility(View.GONE);
    }
}
