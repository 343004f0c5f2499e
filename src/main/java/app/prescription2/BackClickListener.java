/*
 * Handles the upload screen's back button by replacing the fragment in R.id.container with a new
 * PatientListFragment and committing. The transaction is not added to the back stack.
 */
package app.prescription2;

import android.app.Fragment;
import android.view.View;

import com.karumi.dexter.R;

public final class BackClickListener implements View.OnClickListener
{
    public final PrescriptionUploadFragment owner;

    public BackClickListener(final PrescriptionUploadFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(final View view)
    {
        String values = owner.deptValue;
        final String deptValue1 = values.replaceAll("\\^", "#");
        final String[] deptValue = deptValue1.split("#");
        final Fragment preUploadFragment = new PatientListFragment();
        owner.getFragmentManager().beginTransaction().replace(R.id.container, preUploadFragment).commit();
    }
}
