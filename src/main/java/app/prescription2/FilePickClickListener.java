/*
 * Opens a chooser for any openable document. The pick returns to the fragment's onActivityResult
 * with request code 2, where the extension check and Base64 encoding take place.
 */
package app.prescription2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class FilePickClickListener implements View.OnClickListener
{
	public final UploadDialogClickListener owner;
	
    public FilePickClickListener(final UploadDialogClickListener uploadListener)
    {
        super();
		owner=uploadListener;
    }

    @Override
    public void onClick(final View view)
    {
	
            final Intent all = new Intent(Intent.ACTION_GET_CONTENT);
            all.setType("*/*");
            // CATEGORY_OPENABLE limits results to URIs that can be opened as streams, which
            // openInputStream in onActivityResult needs.
            all.addCategory(Intent.CATEGORY_OPENABLE);
            try
            {
                owner.owner.startActivityForResult(
                    Intent.createChooser(all,
                                         "Select a File"),
                    2);

            }
            catch (ActivityNotFoundException e)
            {
                // This runs when no activity can handle the chooser intent.
                Toast.makeText(owner.owner.getActivity(),
                               "No file picker available on this device",
                               Toast.LENGTH_SHORT).show();
            }

    }
}
