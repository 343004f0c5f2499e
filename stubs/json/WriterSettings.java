// Stands in for Firebase encoders' JsonDataEncoderBuilder (not served here): the encoders by type for
// objects (primary) and plain values (secondary), the fallback encoder (tertiary) and whether null
// values are left out (quaternary).
package json;

import java.util.HashMap;
import java.util.Map;

public final class WriterSettings {
    /**
     * Starts empty, unlike JsonDataEncoderBuilder, which preregisters String, Boolean and Date
     * encoders.
     */
    public final Map<Class<?>, Object> primary = new HashMap<>();
    public final Map<Class<?>, Object> secondary = new HashMap<>();
    public Object tertiary;
    public boolean quaternary;
}
