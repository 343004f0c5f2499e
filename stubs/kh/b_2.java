// Stand-in for Google's DefaultClock (play-services-basement's shrunk kh.b_2).
package kh;

/** The system clock. */
public class b_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}
