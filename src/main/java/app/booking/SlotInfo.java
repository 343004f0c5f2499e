/*
 * Immutable value for one bookable slot. All seven strings are set once in the constructor and
 * kept as given, with no parsing or checks, so null or badly formatted values pass straight
 * through.
 */
package app.booking;

/**
 * One free OPD slot of a day (a slot_list entry of the slot screen): the date (dd-MMM-yyyy), the
 * shift and its hours, the slot's start and end and the server's free-slot detail.
 */
public final class SlotInfo {
    public final String date;
    public final String shiftId;
    public final String shiftStart;
    public final String shiftEnd;
    /** The slot's start time: shown on the slot button and booked as the appointment time. */
    public final String time;
    public final String slotEnd;
    public final String freeSlotDetail;

    /**
     * All seven parameters are Strings side by side, so passing them in the wrong order is not
     * caught at compile time.
     */
    public SlotInfo(String date, String shiftId, String shiftStart, String shiftEnd, String time, String slotEnd, String freeSlotDetail) {
        this.date = date;
        this.shiftId = shiftId;
        this.shiftStart = shiftStart;
        this.shiftEnd = shiftEnd;
        this.time = time;
        this.slotEnd = slotEnd;
        this.freeSlotDetail = freeSlotDetail;
    }
}
