// Stand-in for an R8-renamed library interface (ji.d_2): hands out an element by its index.
package ji;

public interface d_2 {
    w7.b_2 x(int index);
}
