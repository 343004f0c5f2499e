/*
 * Checks the drug availability screen. Once the stock list is loaded, text typed into the search
 * box narrows the ListView's adapter. The test then reads the remaining rows' text1 views, first
 * for the unfiltered count and then for a two-row result.
 */
package com.lanrano.aiimsgeneric.drugavailability;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

/** Drug availability: the drugs in stock, narrowed by the text typed in the search box. */
@RunWith(RobolectricTestRunner.class)
public class DrugAvailabilityTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theDrugsInStockAreFilteredByTheTypedText() throws Exception {
        Activity drugs = Screens.openCard(his.server, R.id.card_drug_availability);
        ListView list = drugs.findViewById(R.id.lv);
        // Amoxicillin is out of stock at the stand-in: three of its four drugs are listed.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        ((EditText) drugs.findViewById(R.id.etSearch)).setText("PARACETAMOL");
        // Both counts must reach 2, so the filtered data and its laid-out rows agree before
        // getChildAt is read. The upper-case query still matching "Paracetamol" rows shows the
        // match ignores case.
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        assertEquals("Paracetamol 500 mg Tablet",
                ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Paracetamol Syrup 125 mg/5 ml",
                ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
    }
}
