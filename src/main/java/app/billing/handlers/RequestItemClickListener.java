/*
 * Handles a tap on a billing list row by opening TariffDetails with that row's request number,
 * total amount and hidden value as extras, and then finishing the hosting activity. The cast needs
 * the adapter's context to be an Activity.
 */
package app.billing.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.billing.TariffDetails;

public final class RequestItemClickListener implements View.OnClickListener {

    public final BillingListAdapter adapter;
    public final BillingItem item;

    public RequestItemClickListener(BillingListAdapter adapter, BillingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TariffDetails.class);
        intent.putExtra("reqno", item.requestNo);
        intent.putExtra("totalamt", item.totalAmount);
        intent.putExtra("hiddenvalue", item.hiddenValue);
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).finish();
    }
}
