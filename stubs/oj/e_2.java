// Stand-in for an R8-renamed Play services provider (oj.e_2): holds the module whose context it provides.
package oj;

public class e_2 {
    public final d_2 a;

    public e_2(d_2 module) {
        this.a = module;
    }
}
