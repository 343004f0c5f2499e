/*
 * Serves as a RecyclerView adapter for three different lists, picked by kind. Kind 0 shows
 * LastInvestigationItem rows (test name and report date). Kind 1 shows RxItem rows (visit date and
 * unit name). Kind 2 shows DrugItem rows with a tick button and a selected state. The first
 * constructor serves kinds 0 and 1, starting with an empty items list and a PdfHost as dataSource.
 * The second fixes kind 2 and takes the caller's lists for items, selected codes and drug entries.
 * Row taps go to ButtonActionClickListener with kinds 8 and 9. Tick taps in kind 2 go to
 * MultiActionClickListener2 with kind 4, which receives this adapter, the drug name and its code.
 */
package app.prescription;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.clinic.ui.ButtonActionClickListener;
import app.clinic.ui.MultiActionClickListener2;
import app.data.ApiUrls;
import app.data.PrefsStore;
import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;
import app.model.DrugEntry;
import app.model.DrugItem;
import app.model.LastInvestigationItem;
import app.model.RxItem;

public final class SectionAdapter extends BaseReportAdapter {
    public final int kind;
    public final Context context;
    /**
     * With the first constructor this starts empty and is filled from outside. With the second it
     * is the caller's own list.
     */
    public final List items;

    public final Object key;

    /**
     * A PrefsStore for kinds 0 and 1, and the list of selected drug codes for kind 2. Only the
     * kind 2 bind casts it to List.
     */
    public final Object selectedNames;

    /**
     * The PdfHost for kinds 0 and 1, which PdfCallback casts to PatientDetailsActivity. A list of
     * DrugEntry for kind 2.
     */
    public final Object dataSource;

    /**
     * Both branches assign the same values, so kinds 0 and 1 come out alike apart from kind
     * itself.
     */
    public SectionAdapter(Context context, String key, PdfHost dataSource, int kind) {
        super();
        this.kind = kind;
        if (kind != 1) {
            this.items = new ArrayList();
            this.key = key;
            this.context = context;
            this.selectedNames = new PrefsStore(context, 0);
            this.dataSource = dataSource;
        } else {
            this.items = new ArrayList();
            this.key = key;
            this.context = context;
            this.selectedNames = new PrefsStore(context, 0);
            this.dataSource = dataSource;
        }
    }

    /**
     * Always kind 2. The key holds the fragment object passed in.
     */
    public SectionAdapter(Context context, List items, ArrayList selectedNames, List dataSource, androidx.fragment.app.f_2 key) {
        super();
        this.kind = 2;
        this.context = context;
        this.items = items;
        this.dataSource = dataSource;
        this.selectedNames = selectedNames;
        this.key = key;
    }

    @Override
    public final int getItemCount() {
        // Every kind counts the same items list.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (this.kind) {
            case 0:
                return new TestViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lastinvestigations, parent, false));
            case 1:
                return new RxListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rxlist, parent, false));
            default:
                // Kind 2 inflates with the adapter's context rather than the parent's, and looks
                // up the title, tick and row views once per holder.
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.inner_rv_layout, parent, false);
                ListItemViewHolder listHolder = new ListItemViewHolder(itemView);
                listHolder.titleText = itemView.findViewById(R.id.innerTextView);
                listHolder.tickButton = itemView.findViewById(R.id.tickImageView);
                listHolder.rowLayout = itemView.findViewById(R.id.innerRvLayout);
                return listHolder;
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase holder, int position) {
        String dateTime;
        switch (this.kind) {
            case 0:
                TestViewHolder2 testViewHolder2 = (TestViewHolder2) holder;
                LastInvestigationItem lastInvestigationItem = (LastInvestigationItem) this.items.get(position);
                String str = lastInvestigationItem.testName;
                testViewHolder2.testNameView.setText(str);
                testViewHolder2.dateView.setText(lastInvestigationItem.reportDate);
                testViewHolder2.itemView.setOnClickListener(new ButtonActionClickListener(this, lastInvestigationItem, testViewHolder2, 8));
                break;

            case 1:
                RxListViewHolder rxHolder = (RxListViewHolder) holder;
                RxItem rxItem = (RxItem) this.items.get(position);
                dateTime = rxItem.visitDate;
                rxHolder.dateTimeText.setText(dateTime);
                rxHolder.unitNameText.setText(rxItem.unitName);
                rxHolder.itemView.setOnClickListener(new ButtonActionClickListener(this, rxItem, rxHolder, 9));
                break;

            default:
                ListItemViewHolder listHolder = (ListItemViewHolder) holder;
                DrugItem drugItem = (DrugItem) this.items.get(position);
                String drugName = drugItem.name;
                String drugCode = drugItem.code;
                String quantity;
                // This is the local drug mode also used by SearchTextWatcher. The drug entries are
                // scanned for the first id equal to the row's code. For example, an entry with
                // quantity " 30 " gives "Name (Qty: 30)", and no match gives "Name (Qty: 0)".
                if (ApiUrls.FALSE_VALUE) {
                    List entries = (List) this.dataSource;
                    Iterator iterator = entries.iterator();

                    // Quantity of the matching entry, "0" when none matches
                    quantity = "0";
                    while (iterator.hasNext()) {
                        DrugEntry entry = (DrugEntry) iterator.next();
                        if (entry.id.equals(drugCode)) {
                            quantity = entry.quantity.trim();
                            break;
                        }
                    }

                    quantity = drugName + " (Qty: " + quantity + ")";
                    listHolder.titleText.setText(quantity);
                } else {
                    listHolder.titleText.setText(drugName);
                }

                int colorRes;
                Resources resources;
                // Selected codes get green and a check icon. Other rows alternate by position: 0
                // is blue, 1 is yellow, 2 is blue. Both branches set the background and the icon,
                // so a recycled holder keeps nothing from its last row.
                if (((List) this.selectedNames).contains(drugCode)) {
                    listHolder.rowLayout.setBackgroundColor(this.context.getResources().getColor(R.color.green));
                    listHolder.tickButton.setImageResource(R.drawable.baseline_check_circle_outline_24);
                } else {
                    LinearLayout row;
                    if (position % 2 == 0) {
                        row = listHolder.rowLayout;
                        resources = this.context.getResources();
                        colorRes = R.color.blue;
                    } else {
                        row = listHolder.rowLayout;
                        resources = this.context.getResources();
                        colorRes = R.color.yellow;
                    }

                    row.setBackgroundColor(resources.getColor(colorRes));
                    listHolder.tickButton.setImageResource(R.drawable.outline_circle_24);
                }

                // -1 is the colour int for opaque white, the same value as Color.WHITE.
                listHolder.titleText.setTextColor(-1);
                // The listener captures this row's name and code, so a tap acts on the drug bound
                // at this moment.
                listHolder.tickButton.setOnClickListener(new MultiActionClickListener2(this, drugName, drugCode, listHolder, 4));

        }

    }
}
