/*
 * Single callback; implementers receive an item position and a float offset.
 */
package dialogs;

/** Told a position and an offset (AutoSizeApi26Impl maps them to the line height). */
public interface ItemDetailDialog {
    void onScrolled(int position, float offset);
}
