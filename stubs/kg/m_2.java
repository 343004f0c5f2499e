// Stand-in for ExoPlayer's DefaultTrackSelector.TextTrackInfo (ExoPlayer is not served; the
// shrinker named it m_2): one text track of a group, with its support and the selected audio
// language it is compared with.
package kg;

import pf.l1_2;

public final class m_2 {
    public final int rendererIndex;
    public final l1_2 trackGroup;
    public final int trackIndex;
    public final i_2 parameters;
    public final int trackSupport;
    public final String selectedAudioLanguage;

    public m_2(int rendererIndex, l1_2 trackGroup, int trackIndex, i_2 parameters, int trackSupport, String selectedAudioLanguage) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.trackSupport = trackSupport;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
