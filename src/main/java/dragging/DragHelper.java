/*
 * Callers repeat continueSettling until it returns false; true means settling is not finished.
 */
package dragging;

/**
 * Moves a dragged or released view towards its resting place; continueSettling does one step and
 * returns whether more steps are needed.
 */
public interface DragHelper {
    boolean continueSettling();
}
