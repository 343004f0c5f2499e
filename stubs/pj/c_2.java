// Stand-in for an R8-renamed Play services provider interface (pj.c_2): zza gives the provided object.
package pj;

public interface c_2 {
    Object zza();
}
