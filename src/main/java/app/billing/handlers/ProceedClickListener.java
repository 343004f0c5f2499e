/*
 * Opens the TariffBilling screen for the clicked billing row, passing its request number, total
 * amount and hidden value, then finishes the list screen. adapter.context must be an Activity, or
 * the cast throws.
 */
package app.billing.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.billing.TariffBilling;

public final class ProceedClickListener implements View.OnClickListener {
    public final BillingListAdapter adapter;
    public final BillingItem item;

    public ProceedClickListener(BillingListAdapter adapter, BillingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent i =  new Intent(adapter.context, TariffBilling.class);
        i.putExtra("reqno", this.item.requestNo);
        i.putExtra("totalamt" , this.item.totalAmount);
        i.putExtra("hiddenvalue" , this.item.hiddenValue);
        adapter.context.startActivity(i);

       ((Activity)adapter.context).finish();
    }
}
