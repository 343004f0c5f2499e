// Stand-in for an R8-renamed library interface (y8.b_2): the source that y8.a_2 looks elements up in.
package y8;

public interface b_2 {
    /** The element at index. */
    w7.b_2 h(int index);
}
