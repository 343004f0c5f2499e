/*
 * Has a single method, so implementers can be written as lambdas.
 */
package listeners;

/** Told which appointment slot (by its position in the slot list) the user picked. */
public interface SlotSelectionListener {
    void onSlotSelected(int position);
}
