// Stand-in for React Native's instance-manager holder (shrunk x9.b_2): a the instance manager.
package x9;

public class b_2 {
    public final j_2 a;

    public b_2(j_2 manager) {
        this.a = manager;
    }
}
