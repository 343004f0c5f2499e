// Stand-in for ExoPlayer's CryptoConfig (ExoPlayer is not served; the shrinker moved it to this
// package): what a decoder needs to decrypt the samples of one DRM session.
package app.crypto;

public interface CryptoConfig {
}
