/*
 * Filters the rows of several list adapters against a typed query. The adapter kind and the item
 * type are chosen by the integer filterType, which is fixed at construction. The Android Filter
 * base class calls performFiltering off the main thread to build a FilterResults, then calls
 * publishResults on the main thread to hand that result to the adapter held in source and refresh
 * it. In cursor mode (type 0) a new Cursor is queried and swapped in. In the list modes a full
 * item list is matched by case-insensitive substring or prefix, and the matches replace the
 * adapter's shown list. Most list modes lazily keep an untouched copy of the full list on the
 * adapter, so each new query filters the whole set rather than the last result.
 */
package app.filter;

import app.consult.ActivityFilterAdapter;
import app.consult2.ConsultRequest;
import app.listeners.Album;
import app.media.Artist;
import app.adapters.FilterableAdapter;
import app.model.Genre;
import app.model.MediaItem;
import app.model.Note;
import app.model.Show;
import app.model.Video;
import catalog.CatalogAdapter;
import app.patient.EpisodeRecord;
import app.prescription.PatientQueueAdapter;
import app.selsaza.ContactStore;
import app.task.CursorList;
import app.ui3.StringBundle;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One Filter class serves many adapters. Every override switches on filterType, and each branch
 * casts source to the one type it expects. The type number and the source object must therefore be
 * paired correctly when the instance is built, or a ClassCastException appears only when filtering
 * first runs.
 */
public final class ItemFilter extends Filter {
    // Selects which kind of adapter and item this filter works on.
    public final int filterType;
    /**
     * Holds the adapter or list being filtered. It is declared as Object so one field can hold any
     * of the supported source types, and every branch reads it through a cast. Both
     * performFiltering and publishResults read and write fields on it, so it carries the filter's
     * state between the two phases.
     */
    public final Object source;

    /**
     * Builds the cursor-mode filter. filterType is fixed at 0, so performFiltering runs a database
     * query through the source and publishResults swaps the adapter's cursor.
     */
    public ItemFilter(CursorFilterClient cursorListView) {
        this.filterType = 0;
        this.source = cursorListView;
    }

    /**
     * Does the filtering for type 1. It keeps only ConsultRequest entries whose patient name
     * contains the query, ignoring case, and returns them with their count. Each match is rebuilt
     * as a new ConsultRequest through the full constructor, so the result list holds copies rather
     * than the stored entries.
     */
    private FilterResults filterItems(CharSequence charSequence) {
        FilterResults filterResults = new FilterResults();
        ArrayList arrayList = new ArrayList();
        // On the first call the currently shown list is copied into originalItems, and that copy
        // becomes the fixed search base. Because of this, narrowing the query after a filtered
        // result has been published still searches every entry, not only the survivors of the
        // previous query.
        if (((ActivityFilterAdapter) this.source).originalItems == null) {
            ActivityFilterAdapter activityFilterAdapter = (ActivityFilterAdapter) this.source;
            activityFilterAdapter.originalItems = new ArrayList(((ActivityFilterAdapter) this.source).displayedItems);
        }
        // A null or empty query restores the full list. The query is not trimmed in this method,
        // so a query of two spaces has length 2 and matches only names that contain two spaces.
        if (charSequence != null && charSequence.length() != 0) {
            String lowerCase = charSequence.toString().toLowerCase();
            for (int i = 0; i < ((ActivityFilterAdapter) this.source).originalItems.size(); i++) {
                // Both sides are lower-cased with the default locale, so the test ignores case.
                // For example, query "Ra" becomes "ra", and a stored name "RA-12" becomes "ra-12",
                // which contains it, so that request is copied into arrayList.
                if (((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatName().toLowerCase().contains(lowerCase.toString())) {
                    arrayList.add(new ConsultRequest(((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getRequestId(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getCrNo(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getScrResponse(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getConsName(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getDeptUnitCode(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getDeptUnitName(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getHospCode(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getRequestStatus(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatMobileNo(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getConsMobileNo(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatDocs(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getDocMessage(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getCnsltntId(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatName(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatAge(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatGender(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getRmrks(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getEmail(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPVisitdate(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatWeight(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatHeight(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatMedication(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatPastDiagnosis(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatAllergies(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getDepartmentId(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getDepartmentName(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getIsDocUploaded(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getPatientToken(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getDoctorToken(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getAppointmentNo(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getApptStartTime(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getApptEndTime(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getApptDate(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getHospitalName(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getIsEpisodeExist(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getEpisodeCode(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getEpisodeVisitNo(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getRequestStatusCompleteDate(), ((ConsultRequest) ((ActivityFilterAdapter) this.source).originalItems.get(i)).getRequestStatusCompleteMode()));
                }
            }
            // The count equals the number of copies made. For example, five stored requests of
            // which two match give count 2.
            filterResults.count = arrayList.size();
        } else {
            // The empty-query branch returns originalItems itself, not a copy. After
            // publishResults, the adapter's displayedItems and originalItems therefore refer to
            // the same list object until a non-empty query replaces displayedItems.
            filterResults.count = ((ActivityFilterAdapter) this.source).originalItems.size();
            arrayList = ((ActivityFilterAdapter) this.source).originalItems;
        }
        filterResults.values = arrayList;
        return filterResults;
    }

    @Override
    public final CharSequence convertResultToString(Object obj) {
        // Only cursor mode converts results itself, by asking CursorList to render the chosen
        // Cursor row as text. Every other type uses the base Filter behaviour, which gives an
        // empty string for null and toString() otherwise.
        switch (this.filterType) {
            case 0:
                return ((CursorList) this.source).convertToString((Cursor) obj);
            default:
                return super.convertResultToString(obj);
        }
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        // Index shared by the while loops below. Each call runs exactly one case, starting from
        // zero, so the index never needs resetting.
        int i = 0;
        ArrayList arrayList;
        switch (this.filterType) {
            case 0:
                CursorList cursorList = (CursorList) this.source;
                // A null query is turned into an empty string, so runQuery always receives a
                // non-null constraint.
                String obj = charSequence == null ? "" : charSequence.toString();
                View view = cursorList.listView;
                Cursor runQuery;
                // Both checks compare against 0, which is View.VISIBLE. The query runs only while
                // the list view itself is visible and its window is visible. Otherwise no cursor
                // is produced, and publishResults leaves the current cursor in place.
                if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
                    try {
                        runQuery = cursorList.runQuery(cursorList.filterColumn, obj);
                        if (runQuery != null) {
                            // The count is read and its value discarded. The only effect is that
                            // the new cursor is touched here, on the filtering thread, before it
                            // is handed to the main thread.
                            runQuery.getCount();
                        } else {
                            runQuery = null;
                        }
                    } catch (RuntimeException e) {
                        // A RuntimeException thrown by the query is swallowed and treated like no
                        // result. The failure never reaches publishResults as an exception; the
                        // filter reports zero rows and the old cursor stays.
                        runQuery = null;
                    }
                } else {
                    runQuery = null;
                }
                FilterResults filterResults = new FilterResults();
                // The Cursor itself travels as values and its row count as count. When there is no
                // cursor, both are emptied, so publishResults can recognise the miss by the null
                // value.
                if (runQuery != null) {
                    filterResults.count = runQuery.getCount();
                    filterResults.values = runQuery;
                } else {
                    filterResults.count = 0;
                    filterResults.values = null;
                }
                return filterResults;
            case 1:
                return filterItems(charSequence);
            // Type 2 filters Album entries by title substring and rebuilds each match as a new
            // Album from its seven fields. The lazy originalItems snapshot, and returning that
            // same list on an empty query, follow the same rules as filterItems.
            case 2:
                FilterResults filterResults2 = new FilterResults();
                arrayList = new ArrayList();
                if (((FilterableAdapter) this.source).originalItems == null) {
                    FilterableAdapter filterableAdapter = (FilterableAdapter) this.source;
                    filterableAdapter.originalItems = new ArrayList(((FilterableAdapter) this.source).displayedItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase = charSequence.toString().toLowerCase();
                    while (i < ((FilterableAdapter) this.source).originalItems.size()) {
                        // Example: query "Blue" lowers to "blue". Titles "Sky Blue" and "Blue
                        // Notes" both contain it and are copied into arrayList in their stored
                        // order, while "Red Sky" is skipped.
                        if (((Album) ((FilterableAdapter) this.source).originalItems.get(i)).title.toLowerCase().contains(lowerCase.toString())) {
                            arrayList.add(new Album(((Album) ((FilterableAdapter) this.source).originalItems.get(i)).id, ((Album) ((FilterableAdapter) this.source).originalItems.get(i)).artworkUrl, ((Album) ((FilterableAdapter) this.source).originalItems.get(i)).title, ((Album) ((FilterableAdapter) this.source).originalItems.get(i)).artistName, ((Album) ((FilterableAdapter) this.source).originalItems.get(i)).releaseDate, ((Album) ((FilterableAdapter) this.source).originalItems.get(i)).trackCount, ((Album) ((FilterableAdapter) this.source).originalItems.get(i)).explicitness));
                        }
                        i++;
                    }
                    filterResults2.count = arrayList.size();
                } else {
                    filterResults2.count = ((FilterableAdapter) this.source).originalItems.size();
                    arrayList = ((FilterableAdapter) this.source).originalItems;
                }
                filterResults2.values = arrayList;
                return filterResults2;
            // Type 3 searches ContactStore.allItems, a list separate from the one it displays, so
            // no snapshot step is needed. Matching EpisodeRecord objects are added as they are,
            // not copied.
            case 3:
                ArrayList arrayList2 = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    // Here the query is also trimmed, so leading and trailing spaces are ignored.
                    // A query of only spaces, such as "  ", has non-zero length but trims to "",
                    // and since every string contains "", every record is returned.
                    String trim = charSequence.toString().toLowerCase().trim();
                    Iterator it = ((ContactStore) this.source).allItems.iterator();
                    while (it.hasNext()) {
                        EpisodeRecord episodeRecord = (EpisodeRecord) it.next();
                        // A record matches when either its hospital name or its department name
                        // contains the query. For example, "card" matches department "Cardiology"
                        // even if the hospital name does not contain it.
                        if (episodeRecord.getHospitalName().toLowerCase().contains(trim) || episodeRecord.getDeptName().toLowerCase().contains(trim)) {
                            arrayList2.add(episodeRecord);
                        }
                    }
                } else {
                    // The empty-query result is a new list holding every record. The clear() in
                    // publishResults therefore cannot wipe out the result before it is added back.
                    arrayList2.addAll(((ContactStore) this.source).allItems);
                }
                FilterResults filterResults3 = new FilterResults();
                filterResults3.values = arrayList2;
                return filterResults3;
            // Type 4 follows the type 2 pattern for Artist entries. It matches on name and copies
            // id, name and country into a new Artist.
            case 4:
                FilterResults filterResults4 = new FilterResults();
                arrayList = new ArrayList();
                if (((FilterableAdapter) this.source).originalItems == null) {
                    FilterableAdapter filterableAdapter2 = (FilterableAdapter) this.source;
                    filterableAdapter2.originalItems = new ArrayList(((FilterableAdapter) this.source).displayedItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase2 = charSequence.toString().toLowerCase();
                    while (i < ((FilterableAdapter) this.source).originalItems.size()) {
                        if (((Artist) ((FilterableAdapter) this.source).originalItems.get(i)).name.toLowerCase().contains(lowerCase2.toString())) {
                            arrayList.add(new Artist(((Artist) ((FilterableAdapter) this.source).originalItems.get(i)).id, ((Artist) ((FilterableAdapter) this.source).originalItems.get(i)).name, ((Artist) ((FilterableAdapter) this.source).originalItems.get(i)).country));
                        }
                        i++;
                    }
                    filterResults4.count = arrayList.size();
                } else {
                    filterResults4.count = ((FilterableAdapter) this.source).originalItems.size();
                    arrayList = ((FilterableAdapter) this.source).originalItems;
                }
                filterResults4.values = arrayList;
                return filterResults4;
            // Type 5 follows the same pattern for Genre entries, matching on name and copying name
            // and code.
            case 5:
                FilterResults filterResults5 = new FilterResults();
                arrayList = new ArrayList();
                if (((FilterableAdapter) this.source).originalItems == null) {
                    FilterableAdapter filterableAdapter3 = (FilterableAdapter) this.source;
                    filterableAdapter3.originalItems = new ArrayList(((FilterableAdapter) this.source).displayedItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase3 = charSequence.toString().toLowerCase();
                    while (i < ((FilterableAdapter) this.source).originalItems.size()) {
                        if (((Genre) ((FilterableAdapter) this.source).originalItems.get(i)).name.toLowerCase().contains(lowerCase3.toString())) {
                            arrayList.add(new Genre(((Genre) ((FilterableAdapter) this.source).originalItems.get(i)).name, ((Genre) ((FilterableAdapter) this.source).originalItems.get(i)).code));
                        }
                        i++;
                    }
                    filterResults5.count = arrayList.size();
                } else {
                    filterResults5.count = ((FilterableAdapter) this.source).originalItems.size();
                    arrayList = ((FilterableAdapter) this.source).originalItems;
                }
                filterResults5.values = arrayList;
                return filterResults5;
            // Type 6 matches StringBundle entries on their second field only, then copies all
            // seven fields into a new StringBundle. Text in the other six fields never makes an
            // entry match.
            case 6:
                FilterResults filterResults6 = new FilterResults();
                arrayList = new ArrayList();
                if (((FilterableAdapter) this.source).originalItems == null) {
                    FilterableAdapter filterableAdapter4 = (FilterableAdapter) this.source;
                    filterableAdapter4.originalItems = new ArrayList(((FilterableAdapter) this.source).displayedItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase4 = charSequence.toString().toLowerCase();
                    while (i < ((FilterableAdapter) this.source).originalItems.size()) {
                        if (((StringBundle) ((FilterableAdapter) this.source).originalItems.get(i)).second.toLowerCase().contains(lowerCase4.toString())) {
                            arrayList.add(new StringBundle(((StringBundle) ((FilterableAdapter) this.source).originalItems.get(i)).first, ((StringBundle) ((FilterableAdapter) this.source).originalItems.get(i)).second, ((StringBundle) ((FilterableAdapter) this.source).originalItems.get(i)).third, ((StringBundle) ((FilterableAdapter) this.source).originalItems.get(i)).fourth, ((StringBundle) ((FilterableAdapter) this.source).originalItems.get(i)).fifth, ((StringBundle) ((FilterableAdapter) this.source).originalItems.get(i)).sixth, ((StringBundle) ((FilterableAdapter) this.source).originalItems.get(i)).seventh));
                        }
                        i++;
                    }
                    filterResults6.count = arrayList.size();
                } else {
                    filterResults6.count = ((FilterableAdapter) this.source).originalItems.size();
                    arrayList = ((FilterableAdapter) this.source).originalItems;
                }
                filterResults6.values = arrayList;
                return filterResults6;
            // Types 7 and 8 filter Video entries of a CatalogAdapter by title prefix rather than
            // substring. With startsWith, query "sea" keeps "Sea Life" but drops "Open Sea", which
            // the contains test of other types would keep.
            case 7:
                FilterResults filterResults7 = new FilterResults();
                arrayList = new ArrayList();
                if (((CatalogAdapter) this.source).originalItems == null) {
                    CatalogAdapter catalogAdapter = (CatalogAdapter) this.source;
                    catalogAdapter.originalItems = new ArrayList(((CatalogAdapter) this.source).displayedItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase5 = charSequence.toString().toLowerCase();
                    while (i < ((CatalogAdapter) this.source).originalItems.size()) {
                        if (((Video) ((CatalogAdapter) this.source).originalItems.get(i)).title.toLowerCase().startsWith(lowerCase5.toString())) {
                            arrayList.add(new Video(((Video) ((CatalogAdapter) this.source).originalItems.get(i)).id, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).url, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).width, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).height, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).title, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).description, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).duration, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).thumbnailUrl, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).format, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).codec, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).fileSize, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).bitrate));
                        }
                        i++;
                    }
                    filterResults7.count = arrayList.size();
                } else {
                    filterResults7.count = ((CatalogAdapter) this.source).originalItems.size();
                    arrayList = ((CatalogAdapter) this.source).originalItems;
                }
                filterResults7.values = arrayList;
                return filterResults7;
            // Applies the same title-prefix match and Video copy as type 7, to the same
            // CatalogAdapter fields.
            case 8:
                FilterResults filterResults8 = new FilterResults();
                arrayList = new ArrayList();
                if (((CatalogAdapter) this.source).originalItems == null) {
                    CatalogAdapter catalogAdapter2 = (CatalogAdapter) this.source;
                    catalogAdapter2.originalItems = new ArrayList(((CatalogAdapter) this.source).displayedItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase6 = charSequence.toString().toLowerCase();
                    while (i < ((CatalogAdapter) this.source).originalItems.size()) {
                        if (((Video) ((CatalogAdapter) this.source).originalItems.get(i)).title.toLowerCase().startsWith(lowerCase6.toString())) {
                            arrayList.add(new Video(((Video) ((CatalogAdapter) this.source).originalItems.get(i)).id, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).url, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).width, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).height, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).title, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).description, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).duration, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).thumbnailUrl, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).format, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).codec, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).fileSize, ((Video) ((CatalogAdapter) this.source).originalItems.get(i)).bitrate));
                        }
                        i++;
                    }
                    filterResults8.count = arrayList.size();
                } else {
                    filterResults8.count = ((CatalogAdapter) this.source).originalItems.size();
                    arrayList = ((CatalogAdapter) this.source).originalItems;
                }
                filterResults8.values = arrayList;
                return filterResults8;
            // Types 9 and 10 apply the title-prefix test to Show entries of a CatalogAdapter and
            // rebuild each match from its twelve fields.
            case 9:
                FilterResults filterResults9 = new FilterResults();
                arrayList = new ArrayList();
                if (((CatalogAdapter) this.source).originalItems == null) {
                    CatalogAdapter catalogAdapter3 = (CatalogAdapter) this.source;
                    catalogAdapter3.originalItems = new ArrayList(((CatalogAdapter) this.source).displayedItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase7 = charSequence.toString().toLowerCase();
                    while (i < ((CatalogAdapter) this.source).originalItems.size()) {
                        if (((Show) ((CatalogAdapter) this.source).originalItems.get(i)).title.toLowerCase().startsWith(lowerCase7.toString())) {
                            arrayList.add(new Show(((Show) ((CatalogAdapter) this.source).originalItems.get(i)).id, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).imageUrl, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).year, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).seasons, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).title, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).description, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).genre, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).rating, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).status, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).language, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).runtime, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).episodeCount));
                        }
                        i++;
                    }
                    filterResults9.count = arrayList.size();
                } else {
                    filterResults9.count = ((CatalogAdapter) this.source).originalItems.size();
                    arrayList = ((CatalogAdapter) this.source).originalItems;
                }
                filterResults9.values = arrayList;
                return filterResults9;
            case 10:
                FilterResults filterResults10 = new FilterResults();
                arrayList = new ArrayList();
                if (((CatalogAdapter) this.source).originalItems == null) {
                    CatalogAdapter catalogAdapter4 = (CatalogAdapter) this.source;
                    catalogAdapter4.originalItems = new ArrayList(((CatalogAdapter) this.source).displayedItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase8 = charSequence.toString().toLowerCase();
                    while (i < ((CatalogAdapter) this.source).originalItems.size()) {
                        if (((Show) ((CatalogAdapter) this.source).originalItems.get(i)).title.toLowerCase().startsWith(lowerCase8.toString())) {
                            arrayList.add(new Show(((Show) ((CatalogAdapter) this.source).originalItems.get(i)).id, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).imageUrl, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).year, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).seasons, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).title, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).description, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).genre, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).rating, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).status, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).language, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).runtime, ((Show) ((CatalogAdapter) this.source).originalItems.get(i)).episodeCount));
                        }
                        i++;
                    }
                    filterResults10.count = arrayList.size();
                } else {
                    filterResults10.count = ((CatalogAdapter) this.source).originalItems.size();
                    arrayList = ((CatalogAdapter) this.source).originalItems;
                }
                filterResults10.values = arrayList;
                return filterResults10;
            // Type 11 uses the two lists the other way round from the other CatalogAdapter types.
            // displayedItems is the search base, filled from originalItems when it is null, and
            // publishResults writes the result into originalItems. Matching is by MediaItem title
            // substring, and each match is copied through the full MediaItem constructor.
            case 11:
                FilterResults filterResults11 = new FilterResults();
                arrayList = new ArrayList();
                if (((CatalogAdapter) this.source).displayedItems == null) {
                    CatalogAdapter catalogAdapter5 = (CatalogAdapter) this.source;
                    catalogAdapter5.displayedItems = new ArrayList(((CatalogAdapter) this.source).originalItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase9 = charSequence.toString().toLowerCase();
                    while (i < ((CatalogAdapter) this.source).displayedItems.size()) {
                        if (((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).title.toLowerCase().contains(lowerCase9.toString())) {
                            arrayList.add(new MediaItem(((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).id, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).mediaType, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).sourceUrl, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).title, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).description, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).duration, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).releaseYear, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).rating, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).thumbnailUrl, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).genre, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).language, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).director, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).cast, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).studio, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).country, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).runtime, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).subtitles, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).quality, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).format, ((MediaItem) ((CatalogAdapter) this.source).displayedItems.get(i)).sizeBytes));
                        }
                        i++;
                    }
                    filterResults11.count = arrayList.size();
                } else {
                    // With an empty query the displayedItems list itself is returned. After
                    // publishing, originalItems and displayedItems therefore share one list
                    // object.
                    filterResults11.count = ((CatalogAdapter) this.source).displayedItems.size();
                    arrayList = ((CatalogAdapter) this.source).displayedItems;
                }
                filterResults11.values = arrayList;
                return filterResults11;
            // Type 12 applies the Show title-prefix test to a FilterableAdapter instead of a
            // CatalogAdapter. It uses the same lazy snapshot of displayedItems as types 2, 4, 5
            // and 6.
            case 12:
                FilterResults filterResults12 = new FilterResults();
                arrayList = new ArrayList();
                if (((FilterableAdapter) this.source).originalItems == null) {
                    FilterableAdapter filterableAdapter5 = (FilterableAdapter) this.source;
                    filterableAdapter5.originalItems = new ArrayList(((FilterableAdapter) this.source).displayedItems);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase10 = charSequence.toString().toLowerCase();
                    while (i < ((FilterableAdapter) this.source).originalItems.size()) {
                        if (((Show) ((FilterableAdapter) this.source).originalItems.get(i)).title.toLowerCase().startsWith(lowerCase10.toString())) {
                            arrayList.add(new Show(((Show) ((FilterableAdapter) this.source).originalItems.get(i)).id, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).imageUrl, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).year, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).seasons, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).title, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).description, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).genre, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).rating, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).status, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).language, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).runtime, ((Show) ((FilterableAdapter) this.source).originalItems.get(i)).episodeCount));
                        }
                        i++;
                    }
                    filterResults12.count = arrayList.size();
                } else {
                    filterResults12.count = ((FilterableAdapter) this.source).originalItems.size();
                    arrayList = ((FilterableAdapter) this.source).originalItems;
                }
                filterResults12.values = arrayList;
                return filterResults12;
            // Any filterType not listed above lands here, including negative numbers and 13 or
            // higher, and source is treated as a PatientQueueAdapter. This branch searches
            // filteredPatients and returns the matching Note objects themselves, not copies.
            default:
                ArrayList arrayList3 = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    // The query is trimmed as in type 3, so a query of only spaces returns every
                    // note.
                    String trim2 = charSequence.toString().toLowerCase().trim();
                    Iterator it2 = ((PatientQueueAdapter) this.source).filteredPatients.iterator();
                    while (it2.hasNext()) {
                        Note note = (Note) it2.next();
                        // A note matches on patient name or on crNo. A fragment of the crNo value
                        // therefore finds a patient even when the name does not contain it.
                        if (note.patName.toLowerCase().contains(trim2) || note.crNo.toLowerCase().contains(trim2)) {
                            arrayList3.add(note);
                        }
                    }
                } else {
                    // The empty-query result is a fresh list holding every note. The
                    // patients.clear() in publishResults therefore cannot remove entries from the
                    // result before they are added back.
                    arrayList3.addAll(((PatientQueueAdapter) this.source).filteredPatients);
                }
                FilterResults filterResults13 = new FilterResults();
                filterResults13.values = arrayList3;
                return filterResults13;
        }
    }

    /**
     * Runs on the main thread with the result of performFiltering. Each branch writes the result
     * into the adapter and asks it to redraw, casting source the same way as the matching
     * filtering branch.
     */
    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        switch (this.filterType) {
            case 0:
                CursorList cursorList = (CursorList) this.source;
                // The current cursor is read through a BaseCursorAdapter cast on the same source
                // object, so in this mode source must satisfy both casts.
                Cursor cursor = ((BaseCursorAdapter) this.source).cursor;
                Object obj = filterResults.values;
                // The cursor is swapped only when a new one arrived. A null value (hidden view,
                // failed or empty query) or the very same cursor object leaves the adapter
                // unchanged, so changeCursor is never handed null from here.
                if (obj != null && obj != cursor) {
                    cursorList.changeCursor((Cursor) obj);
                    return;
                }
                return;
            case 1:
                ActivityFilterAdapter activityFilterAdapter = (ActivityFilterAdapter) this.source;
                // The list built in performFiltering becomes the shown list by reference.
                // originalItems is left alone, so the next query still starts from the full
                // snapshot.
                activityFilterAdapter.displayedItems = (ArrayList) filterResults.values;
                // This makes the attached views redraw from the new displayedItems.
                activityFilterAdapter.notifyDataSetChanged();
                return;
            case 2:
                FilterableAdapter filterableAdapter = (FilterableAdapter) this.source;
                filterableAdapter.displayedItems = (ArrayList) filterResults.values;
                filterableAdapter.notifyDataSetChanged();
                return;
            // ContactStore keeps its displayedItems list object and replaces its contents in
            // place, then calls refresh. Any other holder of a reference to that list sees the new
            // contents.
            case 3:
                ((ContactStore) this.source).displayedItems.clear();
                ((ContactStore) this.source).displayedItems.addAll((List) filterResults.values);
                ((ContactStore) this.source).refresh();
                return;
            case 4:
                FilterableAdapter filterableAdapter2 = (FilterableAdapter) this.source;
                filterableAdapter2.displayedItems = (ArrayList) filterResults.values;
                filterableAdapter2.notifyDataSetChanged();
                return;
            case 5:
                FilterableAdapter filterableAdapter3 = (FilterableAdapter) this.source;
                filterableAdapter3.displayedItems = (ArrayList) filterResults.values;
                filterableAdapter3.notifyDataSetChanged();
                return;
            case 6:
                FilterableAdapter filterableAdapter4 = (FilterableAdapter) this.source;
                filterableAdapter4.displayedItems = (ArrayList) filterResults.values;
                filterableAdapter4.notifyDataSetChanged();
                return;
            case 7:
                CatalogAdapter catalogAdapter = (CatalogAdapter) this.source;
                catalogAdapter.displayedItems = (ArrayList) filterResults.values;
                catalogAdapter.notifyDataSetChanged();
                return;
            case 8:
                CatalogAdapter catalogAdapter2 = (CatalogAdapter) this.source;
                catalogAdapter2.displayedItems = (ArrayList) filterResults.values;
                catalogAdapter2.notifyDataSetChanged();
                return;
            case 9:
                CatalogAdapter catalogAdapter3 = (CatalogAdapter) this.source;
                catalogAdapter3.displayedItems = (ArrayList) filterResults.values;
                catalogAdapter3.notifyDataSetChanged();
                return;
            case 10:
                CatalogAdapter catalogAdapter4 = (CatalogAdapter) this.source;
                catalogAdapter4.displayedItems = (ArrayList) filterResults.values;
                catalogAdapter4.notifyDataSetChanged();
                return;
            case 11:
                CatalogAdapter catalogAdapter5 = (CatalogAdapter) this.source;
                // Type 11 publishes into originalItems, matching its filtering branch, which reads
                // displayedItems as the full list.
                catalogAdapter5.originalItems = (ArrayList) filterResults.values;
                catalogAdapter5.notifyDataSetChanged();
                return;
            case 12:
                FilterableAdapter filterableAdapter5 = (FilterableAdapter) this.source;
                filterableAdapter5.displayedItems = (ArrayList) filterResults.values;
                filterableAdapter5.notifyDataSetChanged();
                return;
            // The patients list is cleared and refilled in place from the Note results, then the
            // adapter is told to redraw. The list object stays the same, and only its contents
            // change.
            default:
                ((PatientQueueAdapter) this.source).patients.clear();
                ((PatientQueueAdapter) this.source).patients.addAll((List) filterResults.values);
                ((PatientQueueAdapter) this.source).notifyDataSetChanged();
                return;
        }
    }

    /**
     * General constructor that accepts any int. Any value outside 0 to 12 selects the
     * PatientQueueAdapter branch. The Filterable passed in must be the type that the chosen branch
     * casts to, or filtering fails with a ClassCastException.
     */
    public ItemFilter(Filterable filterable, int i) {
        this.filterType = i;
        this.source = filterable;
    }
}
