/*
 * Click listener that always casts its owner's host to MyReportsFragment, so any other host throws
 * ClassCastException. Each click builds a new table fragment with its own arguments.
 */
package app.task;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanrano.aiimsgorakhpur.R;

import app.response.ResponseHandler;
import app.ui2.MyReportsFragment;
import app.ui2.ReportTableFragment;

/**
 * Kind 1: a click on a test name in the trends list (MyReportsFragment, the owner's host) puts a
 * ReportTableFragment for that test into R.id.container; the clicked position is passed as
 * "testvalue".
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final ResponseHandler owner;
    public final int kind;

    public ItemClickHandler(ResponseHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyReportsFragment fragment = (MyReportsFragment) owner.host;
        ReportTableFragment table = new ReportTableFragment();
        Bundle args = new Bundle();
        // Only the position is passed on; the row id and the clicked view are ignored.
        args.putInt("testvalue", position);
        table.setArguments(args);
        // replace removes whatever fragment sits in R.id.container. No back-stack entry is added,
        // so Back does not undo this transaction.
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, table);
        // commit schedules the change to run later, and it throws IllegalStateException if the
        // host's state was already saved.
        transaction.commit();
    }
}
