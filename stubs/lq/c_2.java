// Stand-in for an R8-renamed library interface (lq.c_2): only its shared instance jl.c_2.a is read.
package lq;

public interface c_2 {
}
