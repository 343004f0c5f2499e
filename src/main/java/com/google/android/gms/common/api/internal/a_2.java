/*
 * Map key pairing an API with its options. equals and hashCode both come from the same two fields,
 * so keys built separately for the same pair find the same map entry.
 */
package com.google.android.gms.common.api.internal;

/**
 * The shrinker's name for the key under which the Play services API manager keeps the connection
 * of one API: keys of the same API and options are equal.
 */
public final class a_2 {
    public final Object api;
    public final Object options;

    public a_2(Object api, Object options) {
        this.api = api;
        this.options = options;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two nulls as equal, so two keys with null options match.
        return other instanceof a_2
                && java.util.Objects.equals(api, ((a_2) other).api)
                && java.util.Objects.equals(options, ((a_2) other).options);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(api, options);
    }
}
