// Stands in for kotlin-reflect's JavaResolverComponents as the shrinker renamed it (not used by the
// app's screens): a is the storage manager, o the module.
package vq;

public final class a_2 {
    public final yr.u_2 a;
    public final kq.b0_2 o;

    public a_2(yr.u_2 storageManager, kq.b0_2 module) {
        this.a = storageManager;
        this.o = module;
    }
}
