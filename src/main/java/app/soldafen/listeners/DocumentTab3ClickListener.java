/*
 * Switches the document viewer to its third tab. A click shows the third document layout through
 * showDocuments with key "3". It highlights the third button in the primary colour with white text
 * and returns the first two buttons to the plain background with black text.
 */
package app.soldafen.listeners;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class DocumentTab3ClickListener implements View.OnClickListener {

    private final ViewDocumentActivity activity;

    public DocumentTab3ClickListener(ViewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ViewDocumentSubmitListener reads this value to pick thirdUploader, so a rotate press
        // acts on the image of this tab.
        activity.selectedTab = 3;
        activity.showDocuments(activity.thirdDocumentLayout, "3");
        activity.thirdTabButton.setBackgroundResource(R.color.colorPrimary);
        activity.thirdTabButton.setTextColor(Color.WHITE);
        activity.firstTabButton.setBackgroundResource(R.color.btnBackground);
        activity.firstTabButton.setTextColor(Color.BLACK);
        activity.secondTabButton.setBackgroundResource(R.color.btnBackground);
        activity.secondTabButton.setTextColor(Color.BLACK);
        // The first and second layouts are hidden, and the third layout's visibility is not
        // touched here.
        activity.secondDocumentLayout.setVisibility(View.GONE);
        activity.firstDocumentLayout.setVisibility(View.GONE);
    }
}
