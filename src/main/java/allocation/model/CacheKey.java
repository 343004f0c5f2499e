/*
 * Immutable composite key of two strings and two Dropbox team policy values, compared field by
 * field in equals and hashed consistently with it. hashCode builds on the public partialHash,
 * which covers only key and label.
 */
package allocation.model;

import com.dropbox.core.v2.teampolicies.OfficeAddInPolicy;
import com.dropbox.core.v2.teampolicies.TeamSharingPolicies;

import java.util.Arrays;

public final class CacheKey {
    public final String key;
    public final String label;
    public final TeamSharingPolicies params;
    public final OfficeAddInPolicy config;

    public CacheKey(String key, String label, TeamSharingPolicies params, OfficeAddInPolicy config) {
        this.key = key;
        this.label = label;
        this.params = params;
        this.config = config;
    }

    public final int partialHash() {
        return Arrays.hashCode(new Object[]{key, label});
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!obj.getClass().equals(CacheKey.class)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // Each field matches when the references are identical or equals says so, and two null
        // fields count as equal through the identity check.
        if (this.key != cacheKey.key && !this.key.equals(cacheKey.key)) {
            return false;
        }
        if (this.label != cacheKey.label && !this.label.equals(cacheKey.label)) {
            return false;
        }
        if (this.params != cacheKey.params && !this.params.equals(cacheKey.params)) {
            return false;
        }
        if (this.config != cacheKey.config && !this.config.equals(cacheKey.config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] objArr;
        objArr = new Object[]{params, config};
        int hash = Arrays.hashCode(objArr);
        // For example, if key and label hash to h1 and params plus config hash to h2, the result
        // is h1 * 31 + h2. Equal keys have equal fields, so their hashes agree.
        return (partialHash() * 31) + hash;
    }

    @Override
    public final String toString() {
        return CacheKeySerializer.INSTANCE.f(this, false);
    }

}
