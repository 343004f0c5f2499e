// Stand-in for ExoPlayer's listener holder (shrunk mg.d_2): b the listener, c released.
package mg;

public class d_2 {
    public final e_2 b;
    public boolean c;

    public d_2(e_2 listener) {
        this.b = listener;
    }
}
