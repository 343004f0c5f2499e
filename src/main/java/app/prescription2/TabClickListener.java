/*
 * Rotates the image of the selected page by 90 degrees through that page's PhotoViewAttacher.
 * selectedPage values 1 to 3 pick controller1 to controller3, and any other value does nothing.
 */
package app.prescription2;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public final class TabClickListener implements View.OnClickListener
{
	public final PrescriptionImageFragment owner;
	
    public TabClickListener(final PrescriptionImageFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(final View view)
    {

            
				PhotoViewAttacher controller=null;
				if (owner.selectedPage == 1) {
                    controller = owner.controller1;
                } else if (owner.selectedPage == 2) {
                    controller = owner.controller2;
                } else if (owner.selectedPage == 3) {
					controller = owner.controller3;
				}
				else
				{
					return;
				}
                

                // setRotationBy adds to the current rotation, so four clicks bring the image back
                // to where it started.
                controller.setRotationBy(90);
            
    }
}
