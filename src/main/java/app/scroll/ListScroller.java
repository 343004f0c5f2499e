/*
 * A single-method interface, so a lambda can supply it.
 */
package app.scroll;

/**
 * Scrolls a list by a number of pixels.
 */
public interface ListScroller {
    void scrollListBy(int pixels);
}
