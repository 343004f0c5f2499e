// Stand-in for ExoPlayer's SpliceInfoDecoder (ExoPlayer is not served; the shrinker moved it to
// this package): decodes SCTE-35 splice information.
package mf;

import d3.MetadataReader;

public final class Scte35Decoder implements MetadataReader {
}
