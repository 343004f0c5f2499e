/*
 * Binds a list of BillingItem rows to row views, with viewType picking one of two row layouts and
 * one of two click handlers for the adapter's whole life. getView inflates a row only when no
 * recycled view is offered. It then fills the row's text fields from the item at that position and
 * attaches a fresh listener that holds that item. The listeners reach the host screen back through
 * this adapter's context field.
 */
package app.billing.handlers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import app.handlers.SessionHandler;
import app.response2.ActivityHost;

import java.util.ArrayList;

public final class BillingListAdapter extends BaseAdapter {
    /**
     * Fixed at construction. 0 selects the billing row layout and every other value selects the
     * test-billing row layout, so all recycled views share one layout.
     */
    public final int viewType;
    /**
     * Typed as Context but set from an ActivityHost. ProceedClickListener casts it back to
     * Activity so it can finish the screen.
     */
    public final Context context;
    public final ArrayList<BillingItem> items;

    public BillingListAdapter(int viewType, ActivityHost context, ArrayList<BillingItem> items) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Both view types count every item, so the row count is always the list size.
        switch(viewType){
            case 0:
                return items.size();
            default:
                return items.size();
        }
        
    }

    @Override
    public Object getItem(int i) {
        switch(viewType){
            case 0:
                return items.get(i);
            default:
            return items.get(i);
        }
        
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        switch(viewType){
            case 0:
                return (long)i;
            default:
                return (long)i;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, ViewGroup parent) {
        BillingItem item;
        
       switch(this.viewType){
           case 0:
            // A recycled row is reused without inflating again. This works because viewType never
            // changes, so convertView always has this branch's layout.
            if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_billing_listitems, null);
            new SessionHandler(context);
            }

            TextView reqdate = (TextView)convertView.findViewById(R.id.reqdate);
            TextView billamt = (TextView)convertView.findViewById(R.id.billamt);
            TextView deptname = (TextView)convertView.findViewById(R.id.deptname);
            TextView categoryname = (TextView)convertView.findViewById(R.id.categoryname);
            TextView servicetype = (TextView)convertView.findViewById(R.id.servicetype);
            ImageButton proceed = (ImageButton)convertView.findViewById(R.id.btn_proceed);

            item = (BillingItem)this.items.get(position);

            reqdate.setText(item.requestDate);
            // The amount gets a "Rs " prefix, so a totalAmount of 250 displays as "Rs 250".
            billamt.setText("Rs "+item.totalAmount);
            deptname.setText(item.deptName);
            categoryname.setText(item.categoryName);
            servicetype.setText(item.hospitalService);

            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // item as its click target.
            proceed.setOnClickListener(new ProceedClickListener(this, item));
            break;

           default:
            if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_testbilling_listitems, null);
            new SessionHandler(context);
            }

            TextView reqdate2 = (TextView)convertView.findViewById(R.id.reqdate);
            TextView totamt = (TextView)convertView.findViewById(R.id.totalamt);
            TextView deptname2 = (TextView)convertView.findViewById(R.id.deptname);
            TextView request = (TextView)convertView.findViewById(R.id.req);
            TextView hospservice = (TextView)convertView.findViewById(R.id.hospservice);
            Button proceed2 = (Button)convertView.findViewById(R.id.btn_proceed);

            item = (BillingItem)this.items.get(position);

            reqdate2.setText(item.requestDate);
            totamt.setText("Rs "+item.totalAmount);
            deptname2.setText(item.deptName);
            request.setText(item.request);
            hospservice.setText(item.hospitalService);

            // This layout uses a plain Button and hands off to RequestItemClickListener, in place
            // of the ImageButton and ProceedClickListener pair of view type 0.
            proceed2.setOnClickListener(new RequestItemClickListener(this, item));
            break;

       }

        return convertView;
    }
}
