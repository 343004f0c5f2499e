/*
 * Stores per-app flag values in one map keyed by app id and flag name.
 */
package measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement settings: the flags set for all apps (key null) or for one app id.
 */
public final class MeasurementConfig {
    public boolean backgroundHandlingDisabled;
    private final Map<String, Boolean> values = new HashMap<>();

    public boolean isBackgroundHandlingDisabled() {
        return backgroundHandlingDisabled;
    }

    public void set(String appId, MeasurementFlags.Flag flag, boolean value) {
        // set("a", backgroundOrderFlag, true) stores the key "a/measurement.background_order"; a
        // null appId builds "null/...".
        values.put(appId + "/" + flag.name, value);
    }

    public boolean isEnabled(String appId, MeasurementFlags.Flag flag) {
        Boolean value = values.get(appId + "/" + flag.name);
        // Unset keys fall back to the flag's default.
        return value == null ? flag.defaultValue : value;
    }
}
