/*
 * Binds lists of records to two-line ListView rows and filters them through ItemFilter. The
 * constructor puts the list into the field that shownItems reads for the kind, and getCount,
 * getItem and getView all go through shownItems, so whichever list that field holds is what
 * appears on screen. getView fills text1 and text2 per kind and, for kinds 0 and 1, attaches a
 * click listener holding this adapter and the row position.
 */
package catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

import app.filter.ItemFilter;
import department.ui.DeptItemClickListener;
import department.ui.ReportClickListener;
import app.model.MediaItem;
import app.model.Show;
import app.model.Video;

/**
 * The searchable visit lists of the doctor's and patient's screens, shown in a ListView with two
 * lines per row. kind picks the item type and the ItemFilter branch (type 7 + kind): 0 and 1
 * visits as Video, 2 and 3 visits as Show, 4 MediaItem rows. The visit filters match the
 * department name by prefix.
 * displayedItems are the rows shown and originalItems the unfiltered list, taken by the filter
 * from the shown rows on its first run. Kind 4 swaps the two lists, as its filter branch does:
 * its rows are read from originalItems.
 */
public final class CatalogAdapter extends BaseAdapter implements Filterable {
    public final int kind;
    public final Context context;
    public ArrayList originalItems;
    public ArrayList displayedItems;
    /** The '^'-joined values of the row last picked, set by the row click listeners. */
    public Object selectedValue;
    /** The patient the kind 4 (doctor slot) rows book for; read by ButtonActionClickListener mode 4. */
    public Object patientDetails;
    public static int catalogFlag;

    /**
     * Only one of the two lists is set here; the other stays null until something else assigns it.
     */
    public CatalogAdapter(int kind, Context context, ArrayList items) {
        this.kind = kind;
        this.context = context;
        if (kind == 4) {
            this.originalItems = items;
        } else {
            this.displayedItems = items;
        }
    }

    /**
     * The single place that maps kind to the list shown: kind 4 reads originalItems, every other
     * kind displayedItems.
     */
    private ArrayList shownItems() {
        return kind == 4 ? originalItems : displayedItems;
    }

    @Override
    public int getCount() {
        ArrayList items = shownItems();
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No null check here, so this is only valid for positions below getCount.
        return shownItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when filtering reorders or removes rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each bind rewrites both texts and, for kinds 0 and 1, replaces the
        // click listener with one holding the new position.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        TextView title = row.findViewById(android.R.id.text1);
        TextView detail = row.findViewById(android.R.id.text2);
        Object item = shownItems().get(position);
        // Kinds 2 and 3, and any kind other than 0, 1 and 4, fall to the default branch and are
        // cast to Show; an item of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
            case 1: {
                // Department name, then unit name, visit date and visit number.
                Video visit = (Video) item;
                title.setText(visit.title);
                // E.g. id V1, duration 3 and url U give "V1", a line break, then "3 (U)".
                detail.setText(visit.id + "\n" + visit.duration + " (" + visit.url + ")");
                // Kind 0 (the patient list) opens the upload screen, kind 1 (the episodes) the images.
                row.setOnClickListener(kind == 0 ? new DeptItemClickListener(this, position) : new ReportClickListener(this, position));
                break;
            }
            case 4: {
                // Kind 4 rows come from originalItems, as shownItems decides.
                MediaItem entry = (MediaItem) item;
                title.setText(entry.title);
                detail.setText(entry.description);
                break;
            }
            default: {
                Show visit = (Show) item;
                title.setText(visit.title);
                detail.setText(visit.id + "\n" + visit.genre + " (" + visit.imageUrl + ")");
                break;
            }
        }
        return row;
    }

    @Override
    public Filter getFilter() {
        // A new filter on every call, with branch 7 + kind: kind 0 gives 7, kind 4 gives 11.
        return new ItemFilter(this, 7 + kind);
    }
}
