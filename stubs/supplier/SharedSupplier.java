// Stand-in for Fresco's AnimatedDrawableUtil (module animated-base, not on the class path), which
// the shrinker merged into a many-purpose class chosen by kind (17 = the animated drawable util).
package supplier;

public class SharedSupplier {
    public final int kind;

    public SharedSupplier(int kind) {
        this.kind = kind;
    }

}
