// Stand-in for an R8-renamed library callback interface (ss.a_2): three notifications that carry no data.
package ss;

public interface a_2 {
    void B();

    void k();

    void r();
}
