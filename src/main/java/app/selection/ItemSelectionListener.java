/*
 * One method, so a lambda or method reference can implement it.
 */
package app.selection;

/**
 * Told the adapter position of a tapped list row (RecyclerTouchListener mode 1).
 */
public interface ItemSelectionListener {
    void onItemSelected(int position);
}
