// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.e4_2).
package yh;

import android.os.Bundle;

/** Hears an analytics event: where it came from (origin), its name and its parameters. */
public interface e4_2 {
    void c(String origin, String name, Bundle params);
}
