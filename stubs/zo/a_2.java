// Stand-in for a shrunk library interface (zo.a_2; its library is not served): gives its value
// through a().
package zo;

public interface a_2 {
    Object a();
}
