// Stand-in for ExoPlayer's DefaultTrackSelector.VideoTrackInfo (ExoPlayer is not served; the
// shrinker named it p_2): one video track of a group, with its support, the renderer's mixed
// MIME type support and whether it suits the viewport.
package kg;

import pf.l1_2;

public final class p_2 {
    public final int rendererIndex;
    public final l1_2 trackGroup;
    public final int trackIndex;
    public final i_2 parameters;
    public final int trackSupport;
    public final int mixedMimeTypeSupport;
    public final boolean isSuitableForViewport;

    public p_2(int rendererIndex, l1_2 trackGroup, int trackIndex, i_2 parameters, int trackSupport, int mixedMimeTypeSupport, boolean isSuitableForViewport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.trackSupport = trackSupport;
        this.mixedMimeTypeSupport = mixedMimeTypeSupport;
        this.isSuitableForViewport = isSuitableForViewport;
    }
}
