/*
 * Adds no fields and no behaviour; it only gives these entries a separate type that instanceof can
 * tell apart.
 */
package app.healthid;

/**
 * The lookup entry (name, code) under the name CreateHealthID keeps its gender choices in; the
 * suggestion listener and the prefill read it as StateLookupItem (kind 0).
 */
public final class StateLookupItem extends DistrictLookupItem {
    public StateLookupItem(String name, String code) {
        super(name, code);
    }
}
