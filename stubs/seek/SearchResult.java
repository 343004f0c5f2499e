// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSearchResult (ExoPlayer is not served; the
// shrinker moved it to this package): type 0 means the position was found, -1 that the target is
// before the searched range and -2 after it, -3 nothing found.
package seek;

public final class SearchResult {
    public static final SearchResult NOT_FOUND = new SearchResult(-9223372036854775807L, -3, -1L);

    public final long timestampToUpdate;
    public final int type;
    public final long bytePositionToUpdate;

    public SearchResult(long timestampToUpdate, int type, long bytePositionToUpdate) {
        this.timestampToUpdate = timestampToUpdate;
        this.type = type;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
