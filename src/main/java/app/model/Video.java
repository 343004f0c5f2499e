/*
 * Immutable visit row that hands its values to DeptRecord for the row listeners and also keeps
 * each one in a field of its own for the list and its filter. The field names don't describe their
 * contents: following the class comment's order, id holds the unit name, width the CR number,
 * title the department name, duration the visit date and bitrate the doctor's code.
 */
package app.model;

/**
 * One patient visit in the catalogue lists, with the same twelve values as Show in the same order
 * (unit name, visit number, CR number, department code, department name, episode code, visit
 * date, address, hospital code, unit code, patient name, doctor's code). The list filter
 * (ItemFilter types 7 and 8) matches the department name, held in title, by prefix.
 */
public final class Video extends model.DeptRecord {
    public final String id;
    public final String url;
    public final String width;
    public final String height;
    public final String title;
    public final String description;
    public final String duration;
    public final String thumbnailUrl;
    public final String format;
    public final String codec;
    public final String fileSize;
    public final String bitrate;

    /**
     * The values in the order named above, unchecked; any of them may be null or empty.
     */
    public Video(String id, String url, String width, String height, String title, String description, String duration, String thumbnailUrl, String format, String codec, String fileSize, String bitrate) {
        // The row listeners (department.ui) read the visit as a DeptRecord: CR number, episode
        // code, visit number, department, patient name and visit date where the upload screen
        // reads them; the values no screen reads follow in the reply's order.
        super(width, description, id, url, height, thumbnailUrl, format, title, codec, fileSize, duration);
        // The fields keep the arguments exactly as passed, with no check, so a null argument
        // reaches both these fields and DeptRecord.
        this.id = id;
        this.url = url;
        this.width = width;
        this.height = height;
        this.title = title;
        this.description = description;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
        this.format = format;
        this.codec = codec;
        this.fileSize = fileSize;
        this.bitrate = bitrate;
    }
}
