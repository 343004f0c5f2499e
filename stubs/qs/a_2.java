// Stand-in for a shrunk library class (qs.a_2; its library is not served): an object that needs
// one set-up call, a(), before use.
package qs;

public class a_2 {
    /** Whether a() has run. */
    public boolean initialized;

    public void a() {
        initialized = true;
    }
}
