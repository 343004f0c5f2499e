/*
 * An immutable record of eleven String fields, each set once by the constructor. Nothing here
 * parses or checks them, so the values stay exactly as received.
 */
package model;

/**
 * One episode row of a department list, eleven values kept as the server's text. The detail
 * listener joins them with '^' in field order, the "deptValue" format PrescriptionUploadFragment
 * reads: 0 (id) the CR number, 1 (name) the episode code, 3 (code) the visit number, 7 (quantity)
 * the department name, 9 (location) the patient name and 10 (note) the date.
 */
public class DeptRecord {
    public final String id;
    public final String name;
    public final String description;
    public final String code;
    public final String status;
    public final String date;
    public final String type;
    public final String quantity;
    public final String unit;
    public final String location;
    public final String note;

    /** The values in the order of the fields above, unchecked; any of them may be null. */
    public DeptRecord(String id, String name, String description, String code, String status, String date, String type, String quantity, String unit, String location, String note) {
        // Keep the declaration and constructor order as it is: the joined format follows field
        // order, so adding or moving a field shifts every position after it.
        this.id = id;
        this.name = name;
        this.description = description;
        this.code = code;
        this.status = status;
        this.date = date;
        this.type = type;
        this.quantity = quantity;
        this.unit = unit;
        this.location = location;
        this.note = note;
    }
}
