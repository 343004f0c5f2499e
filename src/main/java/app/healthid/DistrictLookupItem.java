/*
 * Stores one name in both name and label, so readers of either field get identical text; code is
 * kept separately.
 */
package app.healthid;

/**
 * A lookup entry of the health ID form, built as (name, code). CreateHealthID keeps its state
 * choices in this type, its gender choices in the subclass StateLookupItem. The display text is
 * read as "label" by the suggestion listener and as "name" by the prefill, so both hold the name;
 * toString returns it, so an adapter shows it.
 */
public class DistrictLookupItem {
    public final String name;
    public final String label;
    public final String code;

    public DistrictLookupItem(String name, String code) {
        this.name = name;
        this.label = name;
        this.code = code;
    }

    @Override
    public final String toString() {
        return label;
    }
}
