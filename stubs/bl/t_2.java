// Stand-in for Firebase Messaging's RequestDeduplicator (its class is not public; the shrinker
// named it t_2): b holds the token request running for each key, so callers share it.
package bl;

import java.util.HashMap;
import java.util.Map;

public final class t_2 {
    public final Map b = new HashMap();
}
