// Stand-in for two ExoPlayer metadata decoders that the shrinker merged (ExoPlayer is not served):
// kind 0 decodes DVB application information tables, kind 1 event messages (emsg boxes).
package gf;

import d3.MetadataReader;

/**
 * Unlike the two ExoPlayer decoders, this has no decode method; kind only records which one it
 * stands for.
 */
public final class SectionDecoder implements MetadataReader {
    public final int kind;

    public SectionDecoder(int kind) {
        this.kind = kind;
    }
}
