// Stand-in for a shrunk library class (not served; named mh.a_2). Only the type is used: the
// MultiTypeHandler of kind 26 holds one.
package mh;

public class a_2 {
}
