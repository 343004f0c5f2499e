/*
 * Backs a searchable ListView. getCount, getItem and getView all read displayedItems, and a filter
 * replaces that list with its matches and notifies the view. getView casts each item by kind, so
 * every item must have the type its kind expects or the cast throws ClassCastException. Kind 3
 * filters through the inner EpisodeFilter, and every other kind goes to ItemFilter, which is
 * handed this adapter. EpisodeFilter copies the shown rows into originalItems on its first run, so
 * later episode searches use the full list rather than the last result.
 */
package app.adapters;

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
import app.listeners.Album;
import app.media.Artist;
import app.model.Genre;
import app.model.Show;
import app.patient.EpisodeRecord;
import app.ui3.StringBundle;

/**
 * A searchable list of one of several item types, shown in a ListView with two lines per row.
 * kind picks the item type: 2 OPD roster entries (Album), 3 patient episodes (EpisodeRecord),
 * 4 tariffs (Artist), 5 drugs (Genre), 6 lab tests (StringBundle), 12 visits (Show).
 * displayedItems are the rows shown; originalItems is the unfiltered list, taken by the filter
 * from the shown rows on its first run.
 */
public final class FilterableAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    public final int kind;
    public ArrayList originalItems;
    public ArrayList displayedItems;
    /** Read by the visit report click (ActionClickListener 1); nothing sets it. */
    public static int defaultSize;

    public FilterableAdapter(Context context, ArrayList items, int kind) {
        this.context = context;
        this.kind = kind;
        // The caller's list is kept by reference, so later changes to it show after
        // notifyDataSetChanged until a filter swaps in its own list.
        this.displayedItems = items;
    }

    @Override
    public int getCount() {
        return displayedItems.size();
    }

    @Override
    public Object getItem(int position) {
        return displayedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current list, so they change whenever filtering drops rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every kind inflates simple_list_item_2, so a recycled row always has both text1 and
        // text2.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        TextView title = row.findViewById(android.R.id.text1);
        TextView detail = row.findViewById(android.R.id.text2);
        Object item = displayedItems.get(position);
        switch (kind) {
            case 2: {
                Album roster = (Album) item;
                title.setText(roster.title);
                // The detail has three lines: id with artworkUrl, then artistName with
                // releaseDate, then trackCount.
                detail.setText(roster.id + " / " + roster.artworkUrl + "\n" + roster.artistName + ", "
                        + roster.releaseDate + "\n" + roster.trackCount);
                break;
            }
            case 3: {
                EpisodeRecord episode = (EpisodeRecord) item;
                title.setText(episode.getDeptName());
                detail.setText(episode.getHospitalName() + "\n" + episode.getEpisodeStartDate());
                break;
            }
            case 4: {
                Artist tariff = (Artist) item;
                title.setText(tariff.name);
                detail.setText(tariff.id + ": " + tariff.country);
                break;
            }
            case 5: {
                Genre drug = (Genre) item;
                title.setText(drug.name);
                detail.setText(drug.code);
                break;
            }
            case 6: {
                StringBundle bundle = (StringBundle) item;
                // Test name; the lab, the charge and the appointment note MultiTypeHandler 7 built.
                title.setText(bundle.second);
                // fifth must not be null, since isEmpty is called on it; an empty fifth adds no
                // third line.
                detail.setText(bundle.fourth + "\nRs " + bundle.seventh + (bundle.fifth.isEmpty() ? "" : "\n" + bundle.fifth));
                break;
            }
            // Every kind not listed above, including 12, is cast to Show.
            default: {
                Show visit = (Show) item;
                title.setText(visit.title);
                detail.setText(visit.runtime + " (" + visit.seasons + ")\n" + visit.genre);
                break;
            }
        }
        return row;
    }

    /**
     * Episodes are searched by hospital or department name (a department picked in the screen's
     * spinner, or "" for all); the other kinds use the shared ItemFilter branch of their type.
     */
    @Override
    public Filter getFilter() {
        if (kind == 3) {
            return new EpisodeFilter();
        }
        return new ItemFilter(this, kind);
    }

    /**
     * Runs performFiltering on Filter's worker thread and publishResults on the UI thread, as
     * android.widget.Filter does.
     */
    private final class EpisodeFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The first run freezes the unfiltered rows, so narrowing and then widening the query
            // brings dropped episodes back.
            if (originalItems == null) {
                originalItems = new ArrayList(displayedItems);
            }
            ArrayList matches = new ArrayList();
            // A null constraint is treated as an empty query; otherwise the query is lower-cased
            // and trimmed.
            String query = constraint == null ? "" : constraint.toString().toLowerCase().trim();
            for (Object o : originalItems) {
                EpisodeRecord episode = (EpisodeRecord) o;
                // Missing hospital or department names count as empty text, so a null name does
                // not throw.
                String hospital = episode.getHospitalName() == null ? "" : episode.getHospitalName().toLowerCase();
                String department = episode.getDeptName() == null ? "" : episode.getDeptName().toLowerCase();
                // This is a case-insensitive substring test on either name: the query "card"
                // matches the department "Cardiology".
                if (hospital.contains(query) || department.contains(query)) {
                    matches.add(episode);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The matches list replaces displayedItems outright; originalItems stays untouched for
            // the next query.
            displayedItems = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
