/*
 * Immutable holder of twelve text values, stored exactly as passed to the constructor, with no
 * derived state.
 */
package app.model;

/**
 * One OPD visit of a patient, as the visit and episode lists show it. The server's values are
 * kept as text, in the order the response handlers read them: unit name, visit number, CR
 * number, department code, department name, episode code, visit date, address, hospital code,
 * unit code, patient name and the doctor's code. The list filter (ItemFilter types 9, 10 and 12)
 * matches the department name, held in title, by prefix.
 */
public final class Show {
    public final String id;
    public final String imageUrl;
    public final String year;
    public final String seasons;
    public final String title;
    public final String description;
    public final String genre;
    public final String rating;
    public final String status;
    public final String language;
    public final String runtime;
    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    public final String episodeCount;

    /**
     * The values in the order named above, unchecked; any of them may be null or empty.
     */
    public Show(String id, String imageUrl, String year, String seasons, String title, String description, String genre, String rating, String status, String language, String runtime, String episodeCount) {
        // Arguments map one to one onto the fields in declaration order: id first, title fifth and
        // episodeCount last. All are String, so swapped arguments compile and silently land in the
        // wrong fields; nothing is checked, trimmed or copied.
        this.id = id;
        this.imageUrl = imageUrl;
        this.year = year;
        this.seasons = seasons;
        this.title = title;
        this.description = description;
        this.genre = genre;
        this.rating = rating;
        this.status = status;
        this.language = language;
        this.runtime = runtime;
        this.episodeCount = episodeCount;
    }
}
