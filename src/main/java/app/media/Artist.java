/*
 * Immutable trio of strings, id, name and country, kept exactly as passed.
 */
package app.media;

/**
 * One tariff of the tariff enquiry: the patient category, the tariff name and its charge. The
 * list filter (ItemFilter type 4) matches the tariff name, held in name, as a substring.
 */
public final class Artist {
    public final String id;
    public final String name;
    public final String country;

    /**
     * The patient category, the tariff name and the charge, in that order.
     */
    public Artist(String id, String name, String country) {
        // Nothing is checked or copied, so nulls and empty strings are stored as given.
        this.id = id;
        this.name = name;
        this.country = country;
    }
}
