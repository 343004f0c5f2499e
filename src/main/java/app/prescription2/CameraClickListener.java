/*
 * Starts the system image-capture activity for the upload fragment, reached through the dialog
 * listener. Request code 1 sends the result to the camera case of
 * PrescriptionUploadFragment.onActivityResult.
 */
package app.prescription2;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

public final class CameraClickListener implements View.OnClickListener
{
	public final UploadDialogClickListener owner;
	
    public CameraClickListener(final UploadDialogClickListener uploadListener)
    {
        super();
		owner=uploadListener;
    }

    @Override
    public void onClick(final View view)
    {
            final Intent con = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE, and
            // starting the intent then would throw, so a toast is shown instead.
            if (con.resolveActivity(owner.owner.getActivity()
									.getPackageManager()) != null)
            {
							owner.owner.startActivityForResult(con, 1);
							
            }
            else
            {
                Toast.makeText(owner.owner.getActivity(),
                               "Camera app not available.",
                               Toast.LENGTH_SHORT).show();

            }
    }
}
