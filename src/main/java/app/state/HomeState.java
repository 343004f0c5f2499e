/*
 * Holds one mutable int, set at construction and changeable afterwards.
 */
package app.state;

/** The home dashboard's state; HomeFragment starts it at 0. */
public final class HomeState {
    public int value;

    public HomeState(int value) {
        this.value = value;
    }
}
