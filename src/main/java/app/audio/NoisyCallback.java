/*
 * A single callback for audio becoming noisy, plus a shared default instance.
 */
package app.audio;

import noisy.DefaultNoisyCallback;

public interface NoisyCallback {
    void onBecomingNoisy();
	public static final DefaultNoisyCallback helper = new DefaultNoisyCallback();
	
}
