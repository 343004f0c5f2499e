/*
 * Handles a click on a catalog row. It joins eleven fields of the DeptRecord at that position with
 * "^" into host.selectedValue. It then opens a PrescriptionUploadFragment that receives the string
 * under "deptValue" and replaces the container view. host.context must be an Activity for the cast
 * in the transaction.
 */
package department.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.karumi.dexter.R;

import catalog.CatalogAdapter;
import app.prescription2.PrescriptionUploadFragment;
import model.DeptRecord;

public final class    DeptItemClickListener implements View.OnClickListener {
    public final int position;
    public final CatalogAdapter host;

    public DeptItemClickListener(CatalogAdapter host, int position) {
        this.host = host;
        this.position = position;

    }



    @Override
    public void onClick(View v) {
        // Field order is id, name, description, code, status, date, type, quantity, unit,
        // location, note. A reader splitting on "^" depends on this order. A "^" inside a field
        // shifts later parts, and null fields appear as "null".
        host.selectedValue = ((DeptRecord) host.getItem(position)).id+"^"+((DeptRecord) host.getItem(position)).name+"^"+((DeptRecord) host.getItem(position)).description+"^"+
                ((DeptRecord) host.getItem(position)).code+"^"+((DeptRecord) host.getItem(position)).status+"^"+((DeptRecord) host.getItem(position)).date+"^"+
                ((DeptRecord) host.getItem(position)).type+"^"+((DeptRecord) host.getItem(position)).quantity+"^"+((DeptRecord) host.getItem(position)).unit+"^"+
                ((DeptRecord) host.getItem(position)).location+"^"+((DeptRecord) host.getItem(position)).note;
        Fragment fragment = new PrescriptionUploadFragment();

        Bundle bundle = new Bundle();
        // The fragment reads the joined string under the "deptValue" key.
        bundle.putString("deptValue", (String) host.selectedValue);
        fragment.setArguments(bundle);

        ((Activity) host.context).getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

}
