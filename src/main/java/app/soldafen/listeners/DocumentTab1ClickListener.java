/*
 * Switches the document viewer to its first tab. A click shows the first document layout through
 * the activity's showDocuments with key "1". It gives the first button the primary colour with
 * white text and resets the other two buttons to the plain background with black text.
 */
package app.soldafen.listeners;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity;
import com.lanrano.aiimsgorakhpur.R;

public final class DocumentTab1ClickListener implements View.OnClickListener {

    private final ViewDocumentActivity activity;

    public DocumentTab1ClickListener(ViewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ViewDocumentSubmitListener reads this value to pick firstUploader when rotating, so it
        // has to match the tab being shown.
        activity.selectedTab = 1;
        activity.showDocuments(activity.firstDocumentLayout, "1");
        activity.firstTabButton.setBackgroundResource(R.color.colorPrimary);
        activity.firstTabButton.setTextColor(Color.WHITE);
        activity.secondTabButton.setBackgroundResource(R.color.btnBackground);
        activity.secondTabButton.setTextColor(Color.BLACK);
        activity.thirdTabButton.setBackgroundResource(R.color.btnBackground);
        activity.thirdTabButton.setTextColor(Color.BLACK);
        // This listener hides only the other two layouts and does not set the first layout's
        // visibility itself.
        activity.secondDocumentLayout.setVisibility(View.GONE);
        activity.thirdDocumentLayout.setVisibility(View.GONE);
    }
}
