/*
 * When clicked, replaces the fragment in the container view with a new ReportListFragment, using
 * the owning MyReportsFragment's FragmentManager. No back-stack entry is added.
 */
package app.ui2;

import android.app.FragmentTransaction;
import android.view.View;

import app.labreport.ReportListFragment;

import com.karumi.dexter.R;

public final class OpenTableClickListener implements View.OnClickListener {
    public final MyReportsFragment fragment;

    public OpenTableClickListener(MyReportsFragment myReportsFragment) {
        this.fragment = myReportsFragment;
    }

    @Override
    public void onClick(View v) {
        ReportListFragment myLabFragment = new ReportListFragment();
        FragmentTransaction beginTransaction = this.fragment.getFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.container, myLabFragment);
        beginTransaction.commit();
    }
}
