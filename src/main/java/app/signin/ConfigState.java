/*
 * Holds an immutable flag and name, copied from a Wrapper whose first slot must be a Boolean and
 * whose second slot a String or null. Equality and the hash both depend only on these two values,
 * so instances with the same flag and name compare equal and hash alike.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ConfigState implements Api.ApiOptions.Optional {
    public static final ConfigState DEFAULT;
    public final boolean enabled;
    public final String name;

    static {
        Wrapper builder = new Wrapper(0);
        // Wrapper(0) sets first to Boolean.FALSE and leaves second null, so DEFAULT has enabled
        // false and a null name.
        DEFAULT = new ConfigState(builder);
    }

    public ConfigState(Wrapper builder) {
        // Unboxing makes a null first slot throw NullPointerException.
        this.enabled = (Boolean) builder.first;
        this.name = (String) builder.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigState) {
            ConfigState configState = (ConfigState) obj;
            configState.getClass();
            if (Objects.equal(null, null)) {
                boolean enabled = this.enabled;
                boolean otherEnabled = configState.enabled;
                if (enabled == otherEnabled) {
                    String name = this.name;
                    String otherName = configState.name;
                    if (Objects.equal(name, otherName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.name});
    }
}
