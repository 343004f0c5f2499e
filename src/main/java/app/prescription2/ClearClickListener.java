/*
 * Resets the pending upload held on the fragment. It empties the file-name field, the extension,
 * the content type and the Base64 content, then re-enables the camera and file-manager buttons.
 */
package app.prescription2;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener
{
	public final UploadDialogClickListener owner;
	
    public ClearClickListener(final UploadDialogClickListener uploadListener)
    {
        super();
		owner=uploadListener;
    }

    @Override
    public void onClick(final View view)
    {
		owner.owner.fileNameField.setText("");
        owner.owner.fileExtension="";
        owner.owner.contentType="";
        owner.owner.base64Content="";

        owner.owner.cameraButton.setEnabled(true);
        owner.owner.fileManagerButton.setEnabled(true);
        
    }
}
