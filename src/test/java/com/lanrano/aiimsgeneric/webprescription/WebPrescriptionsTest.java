/*
 * Robolectric test that opens the OPD web prescriptions card and reads its episode list. There are
 * two episodes at first, each row showing the department, then the hospital and date on two lines.
 * Picking a department in the filter spinner narrows the list to one episode.
 */
package com.lanrano.aiimsgeneric.webprescription;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OPD web prescriptions: the patient's episodes, narrowed to a department picked in the filter. */
@RunWith(RobolectricTestRunner.class)
public class WebPrescriptionsTest {
    /**
     * A new rule, and so a new server, is built for each test method.
     */
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void thePatientsEpisodesAreListedAndFilteredByDepartment() throws Exception {
        Activity episodes = Screens.openCard(his.server, R.id.card_opd_web_prescriptions);
        ListView list = episodes.findViewById(R.id.lv);
        // Waiting for two children, not just the adapter, makes sure the rows are laid out before
        // getChildAt reads them.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Medicine", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("General Hospital\n05-03-2024",
                ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        Spinner filter = episodes.findViewById(R.id.filter_spinner);
        // Position 2 of the filter leaves only the Orthopaedics episode. The wait checks both the
        // adapter count and the laid-out rows, so the assertion reads the filtered row.
        filter.setSelection(2);
        waitFor(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertEquals("Orthopaedics", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }
}
