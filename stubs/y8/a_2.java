// Stand-in for an R8-renamed library class (y8.a_2): holds the source whose elements are read by index.
package y8;

public class a_2 {
    public final b_2 a;

    public a_2(b_2 source) {
        this.a = source;
    }
}
