// Stand-in for a shrunk library interface (ee.b_2; its library is not served): gives its value
// through get().
package ee;

public interface b_2 {
    Object get();
}
