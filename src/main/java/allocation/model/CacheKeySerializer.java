/*
 * Formats a CacheKey as text by copying its four fields into the SDK's FullTeam value and using
 * that object's string forms. One shared instance serves all callers.
 */
package allocation.model;

import com.dropbox.core.v2.users.FullTeam;

/**
 * Writes a team (CacheKey: id, name, sharing policies and Office add-in policy) as the Dropbox
 * API's JSON, through the SDK's own FullTeam serializer.
 */
public final class CacheKeySerializer {
    public static final CacheKeySerializer INSTANCE = new CacheKeySerializer();

    private CacheKeySerializer() {
    }

    /** One line, or indented over several lines when pretty. */
    public String f(CacheKey team, boolean pretty) {
        FullTeam full = new FullTeam(team.key, team.label, team.params, team.config);
        return pretty ? full.toStringMultiline() : full.toString();
    }
}
