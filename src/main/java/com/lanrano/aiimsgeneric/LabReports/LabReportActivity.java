/*
 * Screen that shows a ReportListFragment2 in the container of its layout, with the action bar's up
 * arrow closing the screen.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.lanrano.aiimsgorakhpur.R;

import app.labreport.ReportListFragment2;

public class LabReportActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ReportListFragment2  reportListFragment2=new ReportListFragment2();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The fragment replaces whatever is already in the container rather than being added on
        // top of it.
        fragmentTransaction.replace(com.karumi.dexter.R.id.container, reportListFragment2);
        fragmentTransaction.commit();

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Up simply finishes this activity, returning to the screen below it in the task.
                finish();
                return true;

        }

        // Menu items other than up fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
