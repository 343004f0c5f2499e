// Stand-in for ExoPlayer's IcyDecoder (ExoPlayer is not served; the shrinker moved it to this
// package): decodes SHOUTcast ICY stream titles.
package jf;

import d3.MetadataReader;

public final class IcyMetadataDecoder implements MetadataReader {
}
