// Stands in for a pan-and-zoom library's engine (renamed by the shrinker; the library is not
// served): g is the content's current rectangle, d moves it to a new one.
package ps;

import ts.l_2;

public class a_2 {
    public final l_2 g = new l_2();

    public void d(float left, float top, float right, float bottom) {
        g.a = left;
        g.b = top;
        g.c = right;
        g.d = bottom;
    }
}
