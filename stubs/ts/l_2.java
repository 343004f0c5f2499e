// Stands in for a pan-and-zoom library's rectangle (renamed by the shrinker; the library is not
// served): left a, top b, right c, bottom d.
package ts;

public final class l_2 {
    public float a;
    public float b;
    public float c;
    public float d;
}
