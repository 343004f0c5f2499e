/*
 * Holds twenty text values of one catalogue row, fixed at construction, plus seven slot values
 * that stay writable afterwards. The final fields never change; the slot fields start null until
 * something assigns them.
 */
package app.model;

/**
 * One row of the catalogue list of kind 4 (CatalogAdapter), twenty values kept as the server's
 * text. The list filter (ItemFilter type 11) matches title by substring and copies every value
 * into a new item, in the constructor's order.
 */
public final class MediaItem {
    public final String id;
    public final String mediaType;
    public final String sourceUrl;
    public final String title;
    public final String description;
    public final String duration;
    public final String releaseYear;
    public final String rating;
    public final String thumbnailUrl;
    public final String genre;
    public final String language;
    public final String director;
    public final String cast;
    public final String studio;
    public final String country;
    public final String runtime;
    public final String subtitles;
    public final String quality;
    public final String format;
    /**
     * Kept as text like every other field, so it must be parsed before any numeric use.
     */
    public final String sizeBytes;
    /** Doctor slot values read when booking from a row (ButtonActionClickListener mode 4); set by the row's builder. */
    public String userId, deptId, roleId, visitType, appointmentType, slotTime, slotDate;

    /**
     * The values in the order of the fields above, unchecked; any of them may be null or empty.
     */
    public MediaItem(String id, String mediaType, String sourceUrl, String title, String description, String duration, String releaseYear, String rating, String thumbnailUrl, String genre, String language, String director, String cast, String studio, String country, String runtime, String subtitles, String quality, String format, String sizeBytes) {
        // Every parameter is a String, so two swapped arguments still compile and land in the
        // wrong fields; keep calls in the declared order. Nothing is copied, trimmed or validated
        // here, and the slot fields are left untouched.
        this.id = id;
        this.mediaType = mediaType;
        this.sourceUrl = sourceUrl;
        this.title = title;
        this.description = description;
        this.duration = duration;
        this.releaseYear = releaseYear;
        this.rating = rating;
        this.thumbnailUrl = thumbnailUrl;
        this.genre = genre;
        this.language = language;
        this.director = director;
        this.cast = cast;
        this.studio = studio;
        this.country = country;
        this.runtime = runtime;
        this.subtitles = subtitles;
        this.quality = quality;
        this.format = format;
        this.sizeBytes = sizeBytes;
    }
}
