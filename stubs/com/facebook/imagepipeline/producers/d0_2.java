// Stand-in for Fresco's FetchState as the shrinker renamed it (d0_2): a is the consumer the
// fetched image goes to, b the request's producer context; a() gives that context's listener.
package com.facebook.imagepipeline.producers;

public class d0_2 {
    public final c_2 a;
    public final e1_2 b;

    public d0_2(c_2 consumer, e1_2 context) {
        this.a = consumer;
        this.b = context;
    }

    /** getListener: the producer listener of the request's context. */
    public d_2.Listener a() {
        return ((d_2) this.b).d;
    }
}
