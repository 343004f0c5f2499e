/*
 * Replaces the content of the container view with a new MyReportsFragment when the trends control
 * is tapped. The transaction is not added to the back stack, since addToBackStack is never called.
 */
package app.labreport;

import android.app.FragmentTransaction;
import android.view.View;

import com.karumi.dexter.R;

import app.ui2.MyReportsFragment;

public final class TrendsClickListener implements View.OnClickListener {
    public final ReportListFragment fragment;

    public TrendsClickListener(ReportListFragment reportListFragment) {
        this.fragment = reportListFragment;
    }

    @Override
    public void onClick(View view) {
        MyReportsFragment myReportsFragment = new MyReportsFragment();
        ReportListFragment reportListFragment = this.fragment;
        FragmentTransaction transaction = reportListFragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, myReportsFragment);
        transaction.commit();
    }
}
