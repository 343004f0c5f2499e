// Stand-in for an R8-renamed library class (w7.b_2): an element looked up by index; nothing of it is read here.
package w7;

public class b_2 {
}
