/*
 * An immutable value object for one slot. All seven fields are strings taken from the slot list as
 * given, with no parsing or checks. Being Serializable, it can be put into an Intent or Bundle as
 * a Serializable extra.
 */
package slots;

import java.io.Serializable;

/**
 * One free teleconsultation slot of a day, as the slot list gives it ("slot_list": DT, SHIFT,
 * SHIFTST, SHIFTET, SLOTST, SLOTET, FREESLOTDETAIL).
 */
public class SlotDetail implements Serializable {
    public final String date;
    public final String shiftId;
    public final String shiftStartTime;
    public final String shiftEndTime;
    public final String slotStartTime;
    public final String slotEndTime;
    public final String freeSlotDetail;

    public SlotDetail(String date, String shiftId, String shiftStartTime, String shiftEndTime, String slotStartTime,
            String slotEndTime, String freeSlotDetail) {
        this.date = date;
        this.shiftId = shiftId;
        this.shiftStartTime = shiftStartTime;
        this.shiftEndTime = shiftEndTime;
        this.slotStartTime = slotStartTime;
        this.slotEndTime = slotEndTime;
        this.freeSlotDetail = freeSlotDetail;
    }

    /** The slot's times as a list shows them. */
    @Override
    public String toString() {
        // Shows only the slot's own start and end, e.g. "10:00 - 10:15"; a null time prints as
        // "null".
        return slotStartTime + " - " + slotEndTime;
    }
}
