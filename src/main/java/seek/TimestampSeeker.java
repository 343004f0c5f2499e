/*
 * A contract for timestamp search over a SeekInput: findTimestamp returns a SearchResult for the
 * target, and clearBuffer follows once the seek ends.
 */
package seek;

import java.io.IOException;

/**
 * Searches an input for the position of a target timestamp, and drops its search buffer when the
 * seek is over.
 */
public interface TimestampSeeker {
    SearchResult findTimestamp(SeekInput input, long targetTimestamp) throws IOException;

    void clearBuffer();
}
