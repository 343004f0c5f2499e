package department.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.karumi.dexter.R;

import catalog.CatalogAdapter;
import fragments.DeptDetailFragment;
import model.DeptRecord;

/**
 * Opens the department detail fragment for the clicked catalog row.
 */
public final class    DeptItemClickListener implements View.OnClickListener {
    public final int position;
    public final CatalogAdapter host;

    public DeptItemClickListener(CatalogAdapter host, int position) {
        this.host = host;
        this.position = position;

    }



    @Override
    public void onClick(View v) {
        // Eleven fields are joined with '^' in this fixed order, which is the format of
        // "deptValue". Null fields become the text "null".
        host.selectedValue = ((DeptRecord) host.items.get(position)).id+"^"+((DeptRecord) host.items.get(position)).name+"^"+((DeptRecord) host.items.get(position)).description+"^"+
                ((DeptRecord) host.items.get(position)).code+"^"+((DeptRecord) host.items.get(position)).status+"^"+((DeptRecord) host.items.get(position)).date+"^"+
                ((DeptRecord) host.items.get(position)).type+"^"+((DeptRecord) host.items.get(position)).quantity+"^"+((DeptRecord) host.items.get(position)).unit+"^"+
                ((DeptRecord) host.items.get(position)).location+"^"+((DeptRecord) host.items.get(position)).note;
        Fragment fragment = new DeptDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("deptValue", (String) host.selectedValue);
        // The value is passed under "deptValue", and the new fragment replaces the content of
        // R.id.container.
        fragment.setArguments(bundle);

        ((Activity) host.context).getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

}
