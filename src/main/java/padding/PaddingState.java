/*
 * Four mutable ints set by the constructor. They can be changed afterwards, so one instance is
 * updated in place across dispatches.
 */
package padding;

/**
 * A view's relative padding (start and end instead of left and right), kept between inset
 * dispatches so each dispatch adds to the view's own padding.
 */
public final class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public PaddingState(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
