// Stand-in for ExoPlayer's TrackOutput (ExoPlayer is not served; the shrinker moved it to this
// package): receives the sample data of one track.
package tracks;

import ng.ByteReader;

public interface SampleOutput {
    /** Takes the next length bytes of data as sample data. */
    void sampleData(int length, ByteReader data);

    /** Ends a sample of size bytes, offset bytes before the end of the data given so far. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
