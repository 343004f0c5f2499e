// Stand-in for a shrunk library class (not served; named j6.b_2). Only the type is used: the
// MultiTypeHandler of kind 13 holds one.
package j6;

public class b_2 {
}
