// Stand-in for ExoPlayer's MetadataDecoderFactory (ExoPlayer is not served; the shrinker moved it
// to this package): tells which metadata formats it decodes and makes their decoders.
package ff;

import d3.MetadataReader;
import me.TrackFormat;

public interface DecoderProvider {
    /**
     * ExoPlayer's factory names this supportsFormat.
     */
    boolean supportsMimeType(TrackFormat format);

    MetadataReader createDecoder(TrackFormat format);
}
