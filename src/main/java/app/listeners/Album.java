/*
 * An immutable holder of seven Strings, taken in constructor order and exposed as public final
 * fields; nothing is checked, so any may be null. There is no equals or hashCode override, so two
 * entries with the same values are still distinct to collections.
 */
package app.listeners;

/**
 * One OPD roster entry of the OPD enquiry: department, unit, OPD name, location, room, the
 * unit's days and the roster type, as the roster response gives them. The list filter (ItemFilter
 * type 2) matches the OPD name, held in title, as a substring.
 */
public final class Album {
    public final String id;
    public final String artworkUrl;
    public final String title;
    public final String artistName;
    public final String releaseDate;
    public final String trackCount;
    public final String explicitness;

    /**
     * The values in the order named above (department, unit, OPD name, location, room, days, roster type).
     */
    public Album(String id, String artworkUrl, String title, String artistName, String releaseDate, String trackCount, String explicitness) {
        this.id = id;
        this.artworkUrl = artworkUrl;
        this.title = title;
        this.artistName = artistName;
        this.releaseDate = releaseDate;
        this.trackCount = trackCount;
        this.explicitness = explicitness;
    }
}
