/*
 * copy takes a raw List and returns Object, so callers must cast the result.
 */
package playlist;

import java.util.List;

/**
 * A parsed media playlist; copy gives the same playlist narrowed to the given stream keys.
 */
public interface Playlist {
    Object copy(List streamKeys);
}
