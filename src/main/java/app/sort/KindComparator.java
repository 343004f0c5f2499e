/*
 * Picks the name field by kind: kind 9 casts both rows to EncounterItem and uses label, and every
 * other kind casts to RequestParams and uses deptName. compare never uses owner, and a row of the
 * wrong class throws ClassCastException.
 */
package app.sort;

import java.util.Comparator;

import app.model.EncounterItem;
import app.sysavan.ui.RequestParams;

/**
 * Orders the rows a response handler (owner) lists. Kinds 6, 7 and 8: the sysaVan departments
 * (RequestParams) by department name; kind 9: the screening departments (EncounterItem) by the
 * label the spinner shows. Names compare ignoring case; a missing name sorts first.
 */
public final class KindComparator implements Comparator<Object> {
    public final Object owner;
    public final int kind;

    public KindComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 9) {
            return compareNames(((EncounterItem) first).label, ((EncounterItem) second).label);
        }
        return compareNames(((RequestParams) first).deptName, ((RequestParams) second).deptName);
    }

    private static int compareNames(String first, String second) {
        if (first == null || second == null) {
            // Nulls sort first: (null, "b") gives -1, ("a", null) gives 1 and two nulls give 0,
            // which keeps the ordering consistent.
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        // "apple" and "Apple" compare as 0, so a stable sort keeps their original order.
        return String.CASE_INSENSITIVE_ORDER.compare(first, second);
    }
}
