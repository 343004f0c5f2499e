// Stand-in for ExoPlayer's SntpClient state (shrunk ng.x_2): b the lock, c whether the device's
// time offset is known, d that offset in ms.
package ng;

public final class x_2 {
    public static final Object b = new Object();
    public static boolean c;
    public static long d;

    private x_2() {
    }
}
