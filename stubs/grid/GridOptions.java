// Stand-in for a part of the Giphy SDK (not served): the layout options of the results grid's
// adapter.
package grid;

public class GridOptions {
    /** Whether the grid uses the span count set on it rather than the content type's layout. */
    public boolean useSpanCount;
}
