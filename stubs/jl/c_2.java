// Stand-in for an R8-renamed library class (jl.c_2): a is its shared instance.
package jl;

public final class c_2 implements lq.c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
