// Stand-in for an R8-renamed library class (qm.a_2): e is its shared instance.
package qm;

public final class a_2 {
    public static final a_2 e = new a_2();

    private a_2() {
    }
}
