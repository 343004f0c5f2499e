// Stand-in for ExoPlayer's Id3Decoder (ExoPlayer is not served; the shrinker moved it to this
// package): decodes ID3 tags, keeping only the frames framePredicate accepts (all frames when it
// is null).
package kf;

import d3.MetadataReader;

public final class Id3Decoder implements MetadataReader {
    public final Object framePredicate;

    public Id3Decoder(Object framePredicate) {
        this.framePredicate = framePredicate;
    }
}
