package app.healthid;

import java.util.function.Predicate;

/**
 * Matches a lookup item's code against the entered text (ignoring case).
 * */

public final class LookupTextMatcher implements Predicate {
    /** Selects which lookup item type is matched. */
    public final int kind;
    public final String searchText;


    public LookupTextMatcher(String searchText, int kind) {
        this.kind = kind;
        this.searchText = searchText;
    }

    @Override
    public final boolean test(Object item) {
        // Kind 0 expects StateLookupItem and kind 1 expects DistrictLookupItem. Any other kind
        // expects LookupItem. A null code throws, and a null searchText makes the match false.
        switch (kind) {
        case 0:
            StateLookupItem stateItem = (StateLookupItem) item;
            return stateItem.code.equalsIgnoreCase(searchText);
        case 1:
            DistrictLookupItem districtItem = (DistrictLookupItem) item;
            return districtItem.code.equalsIgnoreCase(searchText);
        default:
            LookupItem lookupItem = (LookupItem) item;
            return lookupItem.code.equalsIgnoreCase(searchText);
        }
    }
}
