/*
 * Tests three enquiry screens opened from their home cards. The lab test list and the tariff list
 * are each narrowed by text typed into etSearch; the OPD roster is narrowed by a radio button.
 * Each test first waits for the full adapter count, then for the filtered count together with the
 * laid-out rows, before reading a row's text1 and text2.
 */
package com.lanrano.aiimsgeneric.labEnquiry;

import static com.lanrano.aiimsgeneric.Screens.text;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Enquiries: the hospital's lab tests and tariffs narrowed by the typed text, its OPD roster by roster type. */
@RunWith(RobolectricTestRunner.class)
public class LabEnquiryTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theTestListIsFilteredByTheTypedText() throws Exception {
        Activity enquiry = Screens.openCard(his.server, R.id.card_lab_enquiry);
        ListView tests = enquiry.findViewById(R.id.labs_listview);
        // Four tests load unfiltered; the single match of "lipid" against "Lipid Profile" shows
        // the filter ignores case.
        waitFor(() -> tests.getAdapter() != null && tests.getAdapter().getCount() == 4);
        ((EditText) enquiry.findViewById(R.id.etSearch)).setText("lipid");
        waitFor(() -> tests.getAdapter().getCount() == 1 && tests.getChildCount() == 1);
        View row = tests.getChildAt(0);
        assertEquals("Lipid Profile", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // text2 joins the lab name, the price and the appointment note with newlines.
        assertEquals("Lab Name : Biochemistry Lab\nRs 350\nAppointment Mandatory*",
                ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void theOpdRosterIsNarrowedToTheSpecialClinics() throws Exception {
        Activity enquiry = Screens.openCard(his.server, R.id.card_enquiry);
        ListView rosters = enquiry.findViewById(R.id.lv);
        // The third condition waits for at least one laid-out row, since getChildAt(0) is read
        // next.
        waitFor(() -> rosters.getAdapter() != null && rosters.getAdapter().getCount() == 3 && rosters.getChildCount() > 0);
        assertEquals("Medicine OPD", text(rosters.getChildAt(0), android.R.id.text1));
        // Every roster line ends with a newline, including the last day, so the expected text ends
        // in "\n".
        assertEquals("Medicine / Unit I\nOPD Block A, Room 5\nMon(9-1)\nWed(9-1)\nFri(9-1)\n",
                text(rosters.getChildAt(0), android.R.id.text2));
        // The special clinic radio cuts the three rosters to one.
        enquiry.findViewById(R.id.radio_special).performClick();
        waitFor(() -> rosters.getAdapter().getCount() == 1 && rosters.getChildCount() == 1);
        assertEquals("Cardiology Clinic", text(rosters.getChildAt(0), android.R.id.text1));
    }

    @Test
    public void theTariffListIsFilteredByTheTypedName() throws Exception {
        Activity tariffs = Screens.openCard(his.server, R.id.card_tariff);
        ListView list = tariffs.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        ((EditText) tariffs.findViewById(R.id.etSearch)).setText("ultra");
        // "ultra" matches two tariffs and the test reads the second row, whose text2 gives the
        // private rate.
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        assertEquals("Ultrasound", text(list.getChildAt(1), android.R.id.text1));
        assertEquals("Private: 900", text(list.getChildAt(1), android.R.id.text2));
    }
}
