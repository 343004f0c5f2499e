// Stand-in for HelloCharts (lecho.lib.hellocharts), which the registry does not serve:
// the visible range of a chart.
package lecho.lib.hellocharts.model;

public class Viewport {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Viewport() {
    }

    public Viewport(Viewport viewport) {
        left = viewport.left;
        top = viewport.top;
        right = viewport.right;
        bottom = viewport.bottom;
    }
}
