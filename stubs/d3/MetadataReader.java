// Stand-in for ExoPlayer's MetadataDecoder (ExoPlayer is not served; the shrinker moved it to this
// package): decodes the metadata samples of one metadata format.
package d3;

/**
 * Declares none of ExoPlayer's MetadataDecoder methods, so nothing decodes through this type.
 */
public interface MetadataReader {
}
