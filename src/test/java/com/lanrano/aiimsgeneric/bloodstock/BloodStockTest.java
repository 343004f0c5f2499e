/*
 * Opens the blood stock card and checks the list that the blood bank's answer fills. There is one
 * row per component with counts per blood group, some group cells are hidden, a component without
 * stock gets a not-available mark, and the phone number starts the dialler.
 */
package com.lanrano.aiimsgeneric.bloodstock;

import static com.lanrano.aiimsgeneric.Screens.text;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Blood stock: the blood bank's units per component and group, and its phone number to call. */
@RunWith(RobolectricTestRunner.class)
public class BloodStockTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theStockIsShownPerComponentAndGroupAndThePhoneCanBeCalled() throws Exception {
        Activity stock = Screens.openCard(his.server, R.id.card_blood_stock);
        ListView list = stock.findViewById(R.id.lv);
        // Three components are expected, and the adapter is null until the answer arrives.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("General Hospital Blood Bank", text(stock, R.id.tv_hospital_name));
        assertEquals("Last Updated : 12-03-2024 10:30", text(stock, R.id.tv_last_updated));
        // The first row is on screen, so the laid-out child is read.
        View wholeBlood = list.getChildAt(0);
        assertEquals("Whole Blood", text(wholeBlood, R.id.blood_component));
        assertEquals("2", text(wholeBlood, R.id.tv_oneg));
        assertEquals("12", text(wholeBlood, R.id.tv_opos));
        // The ll_aneg cell is hidden in the whole blood row.
        assertEquals(View.GONE, wholeBlood.findViewById(R.id.ll_aneg).getVisibility());
        // Plasma, the third row, lies below the screen's end: its row as the list would show it.
        View plasma = list.getAdapter().getView(2, null, list);
        assertEquals("Plasma", text(plasma, R.id.blood_component));
        assertEquals(View.VISIBLE, plasma.findViewById(R.id.tv_stock_not_available).getVisibility());

        stock.findViewById(R.id.tv_phone_number).performClick();
        // ACTION_DIAL only fills the dialler with the number, so no call permission is needed; the
        // number is sent as a tel URI.
        Intent dial = shadowOf(stock).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0551-2200100", dial.getData().toString());
    }
}
