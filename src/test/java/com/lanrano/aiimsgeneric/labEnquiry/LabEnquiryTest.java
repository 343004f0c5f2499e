package com.lanrano.aiimsgeneric.labEnquiry;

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

/** Lab enquiry: the hospital's tests, narrowed by the text typed in the search box. */
@RunWith(RobolectricTestRunner.class)
public class LabEnquiryTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theTestListIsFilteredByTheTypedText() throws Exception {
        Activity enquiry = Screens.openCard(his.server, R.id.card_lab_enquiry);
        ListView tests = enquiry.findViewById(R.id.labs_listview);
        waitFor(() -> tests.getAdapter() != null && tests.getAdapter().getCount() == 4);
        ((EditText) enquiry.findViewById(R.id.etSearch)).setText("lipid");
        waitFor(() -> tests.getAdapter().getCount() == 1 && tests.getChildCount() == 1);
        View row = tests.getChildAt(0);
        assertEquals("Lipid Profile", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Lab Name : Biochemistry Lab\nRs 350\nAppointment Mandatory*",
                ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }
}
