/*
 * compare casts both rows to DepartmentDetails whatever kind is, and compares their names with
 * CASE_INSENSITIVE_ORDER. A null name throws NullPointerException, and owner is never used.
 */
package app.sorting;

import java.util.Comparator;

import app.appointments.DepartmentDetails;

/**
 * Orders list rows for a response handler (owner). Kind 5: the OPD departments by name, ignoring
 * case, so the appointment list reads alphabetically.
 */
public final class ItemComparator implements Comparator<Object> {
    public final Object owner;
    public final int kind;

    public ItemComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return String.CASE_INSENSITIVE_ORDER.compare(((DepartmentDetails) first).name, ((DepartmentDetails) second).name);
    }
}
