// Stand-in for ExoPlayer's MediaCodecAudioRenderer (shrunk oe.o0_2): a1 its event dispatcher.
package oe;

public class o0_2 {
    public final pl.a_2 a1;

    public o0_2(pl.a_2 eventDispatcher) {
        this.a1 = eventDispatcher;
    }
}
