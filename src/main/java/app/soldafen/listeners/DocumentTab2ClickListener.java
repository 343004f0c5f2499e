/*
 * Switches the document viewer to its second tab. A click shows the second document layout through
 * showDocuments with key "2". It highlights the second button in the primary colour with white
 * text and returns the first and third buttons to the plain background with black text.
 */
package app.soldafen.listeners;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class DocumentTab2ClickListener implements View.OnClickListener {

    private final ViewDocumentActivity activity;

    public DocumentTab2ClickListener(ViewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ViewDocumentSubmitListener reads this value to pick secondUploader, so a rotate press
        // acts on the image of this tab.
        activity.selectedTab = 2;
        activity.showDocuments(activity.secondDocumentLayout, "2");
        activity.secondTabButton.setBackgroundResource(R.color.colorPrimary);
        activity.secondTabButton.setTextColor(Color.WHITE);
        activity.firstTabButton.setBackgroundResource(R.color.btnBackground);
        activity.firstTabButton.setTextColor(Color.BLACK);
        activity.thirdTabButton.setBackgroundResource(R.color.btnBackground);
        activity.thirdTabButton.setTextColor(Color.BLACK);
        // The first and third layouts are hidden, and the second layout's visibility is not
        // touched here.
        activity.thirdDocumentLayout.setVisibility(View.GONE);
        activity.firstDocumentLayout.setVisibility(View.GONE);
    }
}
