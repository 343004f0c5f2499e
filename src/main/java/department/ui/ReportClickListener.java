/*
 * Handles a click on a report row. It builds a "^"-separated string and stores it in
 * host.selectedValue. It then opens a PrescriptionImageFragment with the string under "deptValue",
 * replacing the container. host.context must be an Activity.
 */
package department.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.karumi.dexter.R;

import catalog.CatalogAdapter;
import app.prescription2.PrescriptionImageFragment;
import model.DeptRecord;

public final class      ReportClickListener implements View.OnClickListener {

    public final int position;
    public final CatalogAdapter host;

    public ReportClickListener(CatalogAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        String a = "hello";

        // Five parts in this order: the literal "hello", then id, code, name and date. For
        // example: "hello^7^C1^Lab^2020". A reader splitting on "^" relies on this order.
        host.selectedValue = a+"^"+((DeptRecord) host.getItem(position)).id+"^"+ ((DeptRecord) host.getItem(position)).code+"^"+((DeptRecord) host.getItem(position)).name+"^"+
                ((DeptRecord) host.getItem(position)).date;
        Fragment fragment = new PrescriptionImageFragment();

        Bundle bundle = new Bundle();
        bundle.putString("deptValue", (String) host.selectedValue);
        fragment.setArguments(bundle);

        ((Activity) host.context).getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
