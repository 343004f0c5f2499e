/*
 * Binds one of four row kinds to a RecyclerView, chosen once by the viewType field: chief
 * complaints, diagnosis items and code items shown as tickable rows, or drug entries shown as
 * removable cards. For the tickable kinds, items supplies the rows and selection is a list of
 * chosen codes; a row whose code is in it turns green with a check icon. For drugs, the JSONArray
 * in selection is both the row source and the count. Click handling is handed to listener objects
 * created on each bind with the row's values.
 */
package app.prescription;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.clinic.ui.ButtonActionClickListener;
import app.clinic.ui.MultiActionClickListener;
import app.clinic.ui.MultiActionClickListener2;
import app.model.ChiefComplaint;
import app.model.CodeItem;
import app.model.DiagnosisItem;
import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;

// viewType 2 shows the drug JSONArray held in selection; the other types show items and mark those whose code is in selection
public final class MultiTypeAdapter extends BaseReportAdapter {
    /**
     * Used for inflating rows and resolving colour resources.
     */
    public final Context context;
    /**
     * Its expected type depends on viewType: a List checked with contains for the tickable kinds,
     * a JSONArray of drug objects for viewType 2.
     */
    public final Object selection;
    /**
     * Holds the DiagnosisCallback given to either constructor.
     */
    public final Object source;
    public final List items;
    public final int viewType;

    /**
     * The ArrayList passed as temp becomes selection, so it must hold values equal to the items'
     * code strings for rows to show as selected; viewType 2 casts selection to JSONArray, which
     * only the other constructor stores.
     */
    public MultiTypeAdapter(Context context, List items, ArrayList temp,DiagnosisCallback callback,int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        this.selection = temp;
        this.source = callback;
    }

    /**
     * Fixes viewType at 2, so rows and count come from the drug JSONArray.
     */
    public MultiTypeAdapter(Context context, JSONArray temp, ArrayList items,DiagnosisCallback callback) {
        this.viewType = 2;
        this.context = context;
        this.selection = temp;
        this.source = callback;
        this.items = items;
    }
    /**
     * The viewType parameter is ignored; the field picks the holder, so every row of one adapter
     * has the same holder class. Kinds 0, 1 and default inflate the same inner row layout and fill
     * the same three fields, and the chosen class must match the cast in onBindViewHolder.
     */
    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        Context context = this.context;
        switch (this.viewType) {
            case 0:
                View view11 = LayoutInflater.from(context).inflate(R.layout.inner_rv_layout, parent, false);
                InnerRowViewHolder innerRowViewHolder = new InnerRowViewHolder(view11);
                innerRowViewHolder.titleText = view11.findViewById(R.id.innerTextView);
                innerRowViewHolder.tickButton = view11.findViewById(R.id.tickImageView);
                innerRowViewHolder.rowLayout = view11.findViewById(R.id.innerRvLayout);
                return innerRowViewHolder;
            case 1:
                View view12 = LayoutInflater.from(context).inflate(R.layout.inner_rv_layout, parent, false);
                InnerItemViewHolder innerItemViewHolder = new InnerItemViewHolder(view12);
                innerItemViewHolder.titleText = view12.findViewById(R.id.innerTextView);
                innerItemViewHolder.tickButton = view12.findViewById(R.id.tickImageView);
                innerItemViewHolder.rowLayout = view12.findViewById(R.id.innerRvLayout);
                return innerItemViewHolder;
            case 2:
                View v3 = LayoutInflater.from(context).inflate(R.layout.cardview_rv_layout, parent, false);
                DrugViewHolder drugViewHolder = new DrugViewHolder(v3);
                drugViewHolder.titleText = v3.findViewById(R.id.rv3TextView);
                drugViewHolder.removeButton = v3.findViewById(R.id.crossButton);
                drugViewHolder.cardView = v3.findViewById(R.id.CvRvLayout);
                return drugViewHolder;
            default:
                View view13 = LayoutInflater.from(context).inflate(R.layout.inner_rv_layout, parent, false);
                SelectableItemViewHolder selectableItemViewHolder = new SelectableItemViewHolder(view13);
                selectableItemViewHolder.titleText = view13.findViewById(R.id.innerTextView);
                selectableItemViewHolder.tickButton = view13.findViewById(R.id.tickImageView);
                selectableItemViewHolder.rowLayout = view13.findViewById(R.id.innerRvLayout);
                return selectableItemViewHolder;
        }
    }

    /**
     * Tickable kinds count items, while drugs count the JSONArray, e.g. three drug objects give
     * three cards whatever items holds.
     */
    @Override
    public final int getItemCount() {
        switch(this.viewType){
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return ((JSONArray)this.selection).length();
            default:
                return this.items.size();
        }

    }


    /**
     * Tickable kinds cast items elements to ChiefComplaint, DiagnosisItem or CodeItem by viewType,
     * so items must hold that class.
     */
    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase vh, int position) {
        InnerItemViewHolder holder1;
        InnerRowViewHolder holder12;
        DrugViewHolder drugViewHolder;
        Context context = this.context;
        switch(this.viewType){
            case 0:
                holder12 = (InnerRowViewHolder) vh;
                ChiefComplaint item1 = (ChiefComplaint) items.get(position);
                String test_name1 = item1.name;
                String test_code1 = item1.code;
                holder12.titleText.setText(test_name1);
                // Selection is recomputed on every bind, so a changed selection list shows once
                // the row is rebound.
                boolean isSelected3 = ((List)selection).contains(test_code1);
                // Selected rows are green whatever their position; unselected rows alternate, e.g.
                // position 4 is blue and position 5 yellow.
                int bgColor3 = isSelected3 ? context.getResources().getColor(R.color.green) : (position % 2 == 0 ? context.getResources().getColor(R.color.blue) : context.getResources().getColor(R.color.yellow));
                int iconRes3 = isSelected3 ? R.drawable.baseline_check_circle_outline_24 : R.drawable.outline_circle_24;
                holder12.rowLayout.setBackgroundColor(bgColor3);
                holder12.tickButton.setImageResource(iconRes3);
                holder12.titleText.setTextColor(Color.WHITE);
                // A fresh listener per bind carries this row's name, code and holder with action
                // number 2; the diagnosis kind passes 3.
                holder12.tickButton.setOnClickListener(new MultiActionClickListener2(this, test_name1, test_code1, holder12, 2));
                return;
            case 1:
                holder1 = (InnerItemViewHolder) vh;
                DiagnosisItem item = (DiagnosisItem) items.get(position);
                String test_name = item.name;
                String test_code = item.code;
                holder1.titleText.setText(test_name);
                boolean isSelected2 = ((List)selection).contains(test_code);
                int bgColor2 = isSelected2 ? context.getResources().getColor(R.color.green) : (position % 2 == 0 ? context.getResources().getColor(R.color.blue) : context.getResources().getColor(R.color.yellow));
                int iconRes2 = isSelected2 ? R.drawable.baseline_check_circle_outline_24 : R.drawable.outline_circle_24;
                holder1.rowLayout.setBackgroundColor(bgColor2);
                holder1.tickButton.setImageResource(iconRes2);
                holder1.titleText.setTextColor(Color.WHITE);
                holder1.tickButton.setOnClickListener(new MultiActionClickListener2(this, test_name, test_code, holder1, 3));
                return;
            case 2:
                drugViewHolder = (DrugViewHolder) vh;
                try {
                    // getJSONObject throws if the element is not an object; the exception is
                    // swallowed and the card stays as previously bound. Missing drugName or drugId
                    // fall back to the placeholders Unknown Drug and Unknown ID.
                    JSONObject isSelected = ((JSONArray)selection).getJSONObject(position);
                    String str = isSelected.optString("drugName", "Unknown Drug");
                    String key = isSelected.optString("drugId", "Unknown ID");
                    drugViewHolder.titleText.setText(str);
                    // Drug cards never turn green; only the position decides their colour.
                    int bgColor4 = (position % 2 == 0) ? context.getResources().getColor(R.color.blue): context.getResources().getColor(R.color.yellow);
                    drugViewHolder.cardView.setCardBackgroundColor(bgColor4);
                    drugViewHolder.titleText.setTextColor(Color.WHITE);
                    // The remove listener receives the bind-time position plus drug id and name.
                    drugViewHolder.removeButton.setOnClickListener(new MultiActionClickListener(this, position, key, str));
                } catch (JSONException jSONException) {}
                return;

                default:

                    // The default kind passes the whole CodeItem with action number 7 to
                    // ButtonActionClickListener instead of separate name and code.
                    SelectableItemViewHolder holder = (SelectableItemViewHolder) vh;
                    CodeItem item2 = (CodeItem) items.get(position);
                    String test_name2 = item2.name;
                    String test_code2 = item2.code;
                    holder.titleText.setText(test_name2);
                    boolean isSelected = ((List)selection).contains(test_code2);
                    int bgColor = isSelected ? context.getResources().getColor(R.color.green) : (position % 2 == 0 ? context.getResources().getColor(R.color.blue) : context.getResources().getColor(R.color.yellow));
                    int iconRes = isSelected ? R.drawable.baseline_check_circle_outline_24 : R.drawable.outline_circle_24;
                    holder.rowLayout.setBackgroundColor(bgColor);
                    holder.tickButton.setImageResource(iconRes);
                    holder.titleText.setTextColor(Color.WHITE);
                    holder.tickButton.setOnClickListener(new ButtonActionClickListener(this, item2, holder, 7));
        }
    }

}
