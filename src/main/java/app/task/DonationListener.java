/*
 * Two callbacks: one with a new total, one with a removed index.
 */
package app.task;

/** Told a count change or a removed position (AutoSizeApi16Impl maps them to baseline heights). */
public interface DonationListener {
    void onCountChanged(int count);

    void onItemRemoved(int position);
}
