// Stands in for Firebase Auth's cache of reCAPTCHA clients (renamed by the shrinker; firebase-auth
// is not served): at most maxSize entries.
package wl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 extends LinkedHashMap<Object, Object> {
    public final int maxSize;

    public c_2(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
