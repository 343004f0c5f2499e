package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lanrano.aiimsgeneric.billing.Billing;
import com.lanrano.aiimsgeneric.billingTransactionhistory.Passbook;

import app.billing.RecordAdapter;
import app.billing.handlers.BillingListAdapter;

/**
 * Holds a key code with its callback; both are fixed at construction. As the OPD/IPD tab listener
 * of the bills screens (key code 2: Billing, 3: Passbook), tab 0 lists the OPD entries and any
 * other tab the IPD entries, with the no-record card when the chosen list is empty.
 */
public final class KeyEventHolder implements TabLayout.OnTabSelectedListener {
    public final int keyCode;
    public final KeyEvent.Callback callback;

    public KeyEventHolder(KeyEvent.Callback callback, int keyCode) {
        this.keyCode = keyCode;
        this.callback = callback;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boolean opd = tab.getPosition() == 0;
        if (keyCode == 2) {
            Billing screen = (Billing) callback;
            screen.billingAdapter = new BillingListAdapter(0, screen, opd ? screen.opdBills : screen.ipdBills);
            screen.billingList.setAdapter(screen.billingAdapter);
            boolean empty = (opd ? screen.opdBills : screen.ipdBills).isEmpty();
            screen.noRecordCard.setVisibility(empty ? View.VISIBLE : View.GONE);
            screen.billingList.setVisibility(empty ? View.GONE : View.VISIBLE);
        } else {
            Passbook screen = (Passbook) callback;
            screen.billHelper = new RecordAdapter(screen, opd ? screen.opdBills : screen.ipdBills, screen.progressCard);
            screen.passbookList.setAdapter(screen.billHelper);
            boolean empty = (opd ? screen.opdBills : screen.ipdBills).isEmpty();
            screen.noRecordCard.setVisibility(empty ? View.VISIBLE : View.GONE);
            screen.passbookList.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
