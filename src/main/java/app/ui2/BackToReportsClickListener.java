/*
 * When clicked, replaces the fragment in the container view with a new MyReportsFragment, using
 * the FragmentManager of the fragment it was built with. No back-stack entry is added.
 */
package app.ui2;

import android.app.FragmentTransaction;
import android.view.View;

import com.karumi.dexter.R;

public final class BackToReportsClickListener implements View.OnClickListener {
    public final ReportTableFragment fragment;

    public BackToReportsClickListener(ReportTableFragment reportTableFragment) {
        this.fragment = reportTableFragment;
    }

    @Override
    public void onClick(View v) {
        MyReportsFragment labResultFragment = new MyReportsFragment();
        FragmentTransaction beginTransaction = this.fragment.getFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.container, labResultFragment);
        beginTransaction.commit();
    }
}
