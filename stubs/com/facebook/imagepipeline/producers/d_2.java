// Stand-in for Fresco's BaseProducerContext as the shrinker renamed it (d_2): d is the request's
// producer listener; j(context, producer, extras) reports that a producer finished.
package com.facebook.imagepipeline.producers;

import java.util.Map;

public class d_2 implements e1_2 {
    public interface Listener {
        void j(e1_2 context, String producerName, Map<String, String> extras);

        /** A producer started. */
        void e(e1_2 context, String producerName);

        /** A producer failed. */
        void k(e1_2 context, String producerName, Throwable error, Map<String, String> extras);

        /** onUltimateProducerReached: the last producer of the request ran; ignored unless overridden. */
        default void d(e1_2 context, String producerName, boolean successful) { }
    }

    public final Listener d;
    /** The image request. */
    public com.facebook.imagepipeline.request.ImageRequest a;

    /** Where the image came from (putOriginExtra), e.g. "network". */
    public String origin;

    public void i(String origin) {
        this.origin = origin;
    }

    public d_2(Listener listener) {
        this.d = listener;
    }
}
